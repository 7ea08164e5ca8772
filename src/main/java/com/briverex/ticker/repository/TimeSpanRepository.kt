/*
 * Provides the time span queries over the ObjectBox time span box. Most of them filter through
 * each span's link to its moment, so only spans whose moment has the given id match. Lookups by
 * uuid ignore case. Today's spans are bounded by local midnights given in epoch milliseconds. One
 * query is wrapped as live data, so observers receive fresh results when the box changes.
 */
package com.briverex.ticker.repository

import io.objectbox.query.QueryBuilder
import com.briverex.ticker.bean.Moment_
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.bean.TimeSpan_
import com.briverex.ticker.db.DBBox
import io.objectbox.android.ObjectBoxLiveData
import org.joda.time.LocalDate

object TimeSpanRepository {
    /**
     * Counts the matches instead of loading them, so "ABC" and "abc" count as the same uuid.
     */
    fun existsByUuid(uuid: String): Boolean =
        DBBox.timeSpanBox.query().equal(TimeSpan_.uuid, uuid, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().count() > 0L

    fun findByMomentId(momentId: Long): List<TimeSpan> =
        DBBox.timeSpanBox.query().also { boxQuery ->
            boxQuery.link(TimeSpan_.moment).equal(Moment_.id, momentId)
        }.build().find()

    /**
     * Uses the same link filter as findByMomentId but sorts ascending by startAt, so the earliest
     * span comes first.
     */
    fun findSortedByMomentId(momentId: Long): List<TimeSpan> =
        DBBox.timeSpanBox.query().order(TimeSpan_.startAt).also { boxQuery ->
            boxQuery.link(TimeSpan_.moment).equal(Moment_.id, momentId)
        }.build().find()

    /**
     * With the default argument this returns the spans not yet marked as synced.
     */
    fun findBySync(sync: Boolean = false): List<TimeSpan> =
        DBBox.timeSpanBox.query().equal(TimeSpan_.sync, sync).build().find()

    // Time spans starting between the start of today and the start of tomorrow
    fun findTodayByMomentId(momentId: Long): List<TimeSpan> =
        LocalDate.now().let { start -> Pair(start, start.plusDays(1)) }.let { (start, end) ->
            DBBox.timeSpanBox.query().also { boxQuery ->
                boxQuery.between(TimeSpan_.startAt, start.toDateTimeAtStartOfDay().millis, end.toDateTimeAtStartOfDay().millis)
                boxQuery.link(TimeSpan_.moment).equal(Moment_.id, momentId)
            }.build().find()
        }

    fun findAll(): List<TimeSpan> =
        DBBox.timeSpanBox.all

    /**
     * The live data runs this built query and delivers a new list to active observers after each
     * change to the box.
     */
    fun observeByMomentId(momentId: Long): ObjectBoxLiveData<TimeSpan> =
        ObjectBoxLiveData(DBBox.timeSpanBox.query().also { boxQuery ->
            boxQuery.link(TimeSpan_.moment).equal(Moment_.id, momentId)
        }.build())

    /**
     * Returns the number of spans removed, which is 0 when the moment has none.
     */
    fun deleteByMomentId(momentId: Long): Long =
        DBBox.timeSpanBox.query().also { boxQuery ->
            boxQuery.link(TimeSpan_.moment).equal(Moment_.id, momentId)
        }.build().remove()

    fun deleteByUuid(uuid: String): Long =
        DBBox.timeSpanBox.query().equal(TimeSpan_.uuid, uuid, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().remove()

    /**
     * put inserts the span when its id is unset and updates the stored span otherwise.
     */
    fun save(timeSpan: TimeSpan) {
        DBBox.timeSpanBox.put(timeSpan)
    }

    fun delete(timeSpan: TimeSpan) {
        DBBox.timeSpanBox.remove(timeSpan)
    }

    fun removeAll() {
        DBBox.timeSpanBox.removeAll()
    }
}
