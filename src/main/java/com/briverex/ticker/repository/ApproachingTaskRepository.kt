/*
 * Thin ObjectBox access layer for ApproachingTask records, addressed by id or by entity, plus a
 * query for tasks whose ignore flag is true.
 */
package com.briverex.ticker.repository

import com.briverex.ticker.bean.ApproachingTask
import com.briverex.ticker.bean.ApproachingTask_
import com.briverex.ticker.db.DBBox

object ApproachingTaskRepository {

    /**
     * Loads the whole entity and reports whether get returned one.
     */
    fun exists(id: Long): Boolean {
        return findById(id) != null
    }

    fun findById(id: Long): ApproachingTask? {
        return DBBox.approachingTaskBox.get(id)
    }

    fun findAll(): List<ApproachingTask> {
        return DBBox.approachingTaskBox.query().build().find()
    }

    fun findIgnored(): List<ApproachingTask> {
        return DBBox.approachingTaskBox
            .query()
            .equal(ApproachingTask_.ignore, true)
            .build()
            .find()
    }

    /**
     * ObjectBox inserts when the task's id is 0 and updates otherwise; the returned value is the
     * id assigned or kept.
     */
    fun save(task: ApproachingTask): Long {
        return DBBox.approachingTaskBox.put(task)
    }

    /**
     * Whether anything was removed is not reported to the caller.
     */
    fun deleteById(id: Long) {
        DBBox.approachingTaskBox.remove(id)
    }

    fun delete(task: ApproachingTask) {
        DBBox.approachingTaskBox.remove(task)
    }

    fun deleteAll() {
        DBBox.approachingTaskBox.removeAll()
    }

}
