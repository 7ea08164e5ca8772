package com.briverex.ticker.repository

import com.briverex.ticker.bean.Moment_
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.bean.TimeSpan_
import com.briverex.ticker.db.DBBox
import io.objectbox.android.e_2
import org.joda.time.t_2

object TimeSpanRepository {
    /**
     * True only when the query result for this uuid is above zero; a result of 0 means no time
     * span carries it.
     */
    fun existsByUuid(uuid: String): Boolean =
        DBBox.timeSpanBox.query().X(TimeSpan_.uuid, uuid).build().E() > 0L

    fun findByMomentId(momentId: Long): List<TimeSpan> =
        DBBox.timeSpanBox.query().also { boxQuery ->
            boxQuery.C1(TimeSpan_.moment).U(Moment_.id, momentId)
        }.build().find()

    /**
     * Same moment filter as findByMomentId, with TimeSpan_.startAt handed to the builder before
     * the filter is added.
     */
    fun findSortedByMomentId(momentId: Long): List<TimeSpan> =
        DBBox.timeSpanBox.query().P1(TimeSpan_.startAt).also { boxQuery ->
            boxQuery.C1(TimeSpan_.moment).U(Moment_.id, momentId)
        }.build().find()

    /**
     * With no argument, this queries with sync = false.
     */
    fun findBySync(sync: Boolean = false): List<TimeSpan> =
        DBBox.timeSpanBox.query().r0(TimeSpan_.sync, sync).build().find()

    // Time spans starting between the start of today and the start of tomorrow
    fun findTodayByMomentId(momentId: Long): List<TimeSpan> =
        t_2.I0().let { start -> Pair(start, start.S0(1)) }.let { (start, end) ->
            DBBox.timeSpanBox.query().also { boxQuery ->
                boxQuery.d(TimeSpan_.startAt, start.v1().e(), end.v1().e())
                boxQuery.C1(TimeSpan_.moment).U(Moment_.id, momentId)
            }.build().find()
        }

    fun findAll(): List<TimeSpan> =
        DBBox.timeSpanBox.all

    /**
     * The query is built once here, so the momentId filter is fixed for the life of the returned
     * object.
     */
    fun observeByMomentId(momentId: Long): e_2<TimeSpan> =
        e_2(DBBox.timeSpanBox.query().also { boxQuery ->
            boxQuery.C1(TimeSpan_.moment).U(Moment_.id, momentId)
        }.build())

    fun countByMomentId(momentId: Long): Long =
        DBBox.timeSpanBox.query().also { boxQuery ->
            boxQuery.C1(TimeSpan_.moment).U(Moment_.id, momentId)
        }.build().o1()

    fun countByUuid(uuid: String): Long =
        DBBox.timeSpanBox.query().X(TimeSpan_.uuid, uuid).build().o1()

    fun save(timeSpan: TimeSpan) {
        DBBox.timeSpanBox.G(timeSpan)
    }

    fun delete(timeSpan: TimeSpan) {
        DBBox.timeSpanBox.T(timeSpan)
    }

    fun removeAll() {
        DBBox.timeSpanBox.U()
    }
}
