package com.briverex.ticker.repository

import io.objectbox.query.QueryBuilder
import com.briverex.ticker.bean.Alert
import com.briverex.ticker.bean.Alert_
import com.briverex.ticker.bean.Moment_
import com.briverex.ticker.db.DBBox

/**
 * Alert 数据仓库
 *
 * 提供 Alert 相关的数据访问操作
 * 命名规范:
 * - find*: 返回数据 (findById, findByUuid, findAll)
 * - save(): 插入或更新
 * - delete(): 删除
 * - deleteByMomentId: 删除指定待办的提醒
 */
object AlertRepository {

    private val alertBox = DBBox.alertBox

    /**
     * 查找所有提醒
     */
    fun findAll(): List<Alert> {
        return alertBox.all
    }

    /**
     * 根据关联待办的 ID 查找提醒
     */
    fun findById(id: Long?): Alert? {
        // A null id or one below 1 returns null without running a query.
        if (id == null || id < 1) {
            return null
        }
        val builder = DBBox.alertBox.query()
        // The lookup goes through the linked moment, so this id is the moment's ID, not the
        // alert's own ID.
        builder.link(Alert_.moment).equal(Moment_.id, id)
        // A moment may have several alerts (AddActivity adds them): the first one is returned.
        return builder.build().findFirst()
    }

    /**
     * 根据关联待办的 UUID 查找提醒
     */
    fun findByUuid(uuid: String): Alert? {
        val builder = DBBox.alertBox.query()
        // Matching is on the linked moment's uuid. With several matches, only the first comes
        // back.
        builder.link(Alert_.moment).equal(Moment_.uuid, uuid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        return builder.build().findFirst()
    }

    /**
     * 保存提醒 (插入或更新)
     * @return 保存后的 ID
     */
    fun save(alert: Alert): Long = alertBox.put(alert)

    /**
     * 删除提醒
     * @return 是否删除成功
     */
    fun delete(alert: Alert): Boolean = alertBox.remove(alert)

    /**
     * 删除所有提醒
     */
    fun deleteAll() {
        alertBox.removeAll()
    }

    /**
     * 删除指定待办关联的提醒
     * @param momentId 待办 ID
     * @return 删除的提醒数量
     */
    fun deleteByMomentId(momentId: Long): Long {
        // Ids below 1 count as zero without querying.
        if (momentId < 1) return 0L
        val builder = DBBox.alertBox.query()
        builder.link(Alert_.moment).equal(Moment_.id, momentId)
        return builder.build().remove()
    }
}
