/*
 * Keeps moment rows in an ObjectBox box, with writes, deletes and queries over them. Most queries
 * treat a moment as active when deleteAt and archivedAt are both null. markDeleted and archive set
 * one of those fields plus needUpdate and go through save, which stamps updateAt by default, while
 * remove, removeAll and clearAllMoments take rows out for good. Rows flagged needUpdate come back
 * from findNeedUpdate and are cleared by uuid through clearNeedUpdate. uuid matching ignores case
 * in every query here.
 */
package com.briverex.ticker.repository

import io.objectbox.query.QueryBuilder
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Moment_
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.util.ext.targetDateTime

/** 纯计时数据的 CRUD */
object MomentRepository {

    // ── 删除 ──────────────────────────────────────────────────────

    /** 物理删除指定计时 */
    fun remove(moment: Moment) {
        // Removes the row outright; unlike deleteByUuid and removeAll, it leaves the moment's time
        // spans in place.
        DBBox.momentBox.remove(moment)
    }

    /**
     * 根据 uuid 删除计时（级联由 [TimeSpanRepository] 负责）
     */
    fun deleteByUuid(uuid: String) {
        // An unknown uuid does nothing; otherwise the row is removed first and its time spans
        // after, by the moment's id.
        findByUuid(uuid)?.let { moment ->
            remove(moment)
            TimeSpanRepository.deleteByMomentId(moment.id)
        }
    }

    /** 批量删除计时及其关联的工时记录 */
    fun removeAll(moments: List<Moment>) {
        DBBox.momentBox.remove(moments)
        // 工时
        moments.forEach { moment ->
            TimeSpanRepository.deleteByMomentId(moment.id)
        }
    }

    fun clearAllMoments() {
        // Alerts are cleared before the rows go; time spans are left to the caller, as
        // resetMoments does.
        AlertScheduler.clearAll()
        DBBox.momentBox.removeAll()
    }

    /**
     * 去重
     *
     * 同一 uuid 只保留第一条。
     */
    fun removeDuplicates() {
        // Duplicates are searched only for uuids of moments returned by findActiveExceptTimeUsage. A uuid that
        // never appears there is never deduplicated.
        findActiveExceptTimeUsage().forEach { up ->
            val upTps = DBBox.momentBox.query()
                .equal(Moment_.uuid, up.uuid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build().find()
            // No order is set on this query, so which copy survives is whichever find returns
            // first. With three rows sharing a uuid, index 0 is kept and indexes 1 and 2 are
            // removed; a later pass over that uuid finds one row and removes nothing.
            if (upTps.size > 1) {
                upTps.forEachIndexed { index, p -> if (index >= 1) remove(p) }
            }
        }
    }

    // ── 更新 ──────────────────────────────────────────────────────

    /** 保存 / 更新单条计时，返回数据库 ID */
    fun save(moment: Moment, updateTime: Boolean = true): Long {
        // updateTime false keeps updateAt as it is. put inserts when the id is 0 and updates
        // otherwise, returning the id the row is stored under.
        if (updateTime) moment.updateAt = org.joda.time.DateTime()
        return DBBox.momentBox.put(moment)
    }

    /** 批量保存 / 更新计时列表 */
    fun saveAll(moment: List<Moment>) {
        // Unlike save, saveAll, replaceAll and updateAll write the list as given and never touch
        // updateAt.
        DBBox.momentBox.put(moment)
    }

    /** 标记删除，并设置 needUpdate */
    fun markDeleted(moment: Moment) {
        // deleteAt and updateAt get the same instant here, but save then stamps updateAt again
        // with a fresh DateTime, so updateAt ends at or just after deleteAt.
        val now = org.joda.time.DateTime()
        moment.deleteAt = now
        moment.updateAt = now
        moment.isNeedUpdate = true
        save(moment)
    }

    /** 批量保存计时列表 */
    fun replaceAll(moments: List<Moment>) {
        DBBox.momentBox.put(moments)
    }

    /** 归档指定计时 */
    fun archive(moment: Moment) {
        // Only archivedAt is set and deleteAt stays null, so findArchived and countArchived pick
        // the moment up while the active queries drop it.
        moment.archivedAt = org.joda.time.DateTime()
        moment.isNeedUpdate = true
        save(moment)
    }

    /** 批量更新计时列表 */
    fun updateAll(moment: List<Moment>) {
        DBBox.momentBox.put(moment)
    }

    /** 清除指定计时的更新标记 */
    fun clearNeedUpdate(uuid: String) {
        // Unknown uuids return quietly; the save also restamps updateAt.
        val moment = findByUuid(uuid) ?: return
        moment.isNeedUpdate = false
        save(moment)
    }

    // ── 查询 ──────────────────────────────────────────────────────

    /** 按类型查询未删除未归档的计时 */
    fun findActiveByType(type: MomentType): List<Moment> =
        DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .equal(Moment_.type, type.name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()

    /** 查所有特殊日子（周年/生日类型） */
    fun findAnniversaryAndBirthday(): List<Moment> =
        DBBox.momentBox.query()
            .`in`(Moment_.type,
                arrayOf(MomentType.ANNIVERSARY.name, MomentType.BIRTHDAY.name), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().find()

    /** 查询未删除未归档、且满足筛选条件的计时 */
    fun findCreatedAfterNow(): List<Moment> {
        // now is taken once, so every row is compared with the same instant. The filter keeps
        // moments whose targetDateTime is strictly later, and the result is ordered by createAt,
        // not by that target.
        val now = org.joda.time.DateTime.now()
        return DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .filter { moment -> isCreatedAfter(now, moment) }
            .order(Moment_.createAt)
            .build().find()
    }

    /**
     * A targetDateTime exactly equal to the instant fails both this check and isCreatedBefore, so
     * such a moment is in neither list.
     */
    private fun isCreatedAfter(target: org.joda.time.DateTime, moment: Moment): Boolean =
        moment.targetDateTime().compareTo(target) > 0

    /** 查询未删除未归档、且满足筛选条件的计时 */
    fun findCreatedBeforeNow(): List<Moment> {
        // Mirror of findCreatedAfterNow with the comparison flipped to strictly earlier.
        val now = org.joda.time.DateTime.now()
        return DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .filter { moment -> isCreatedBefore(now, moment) }
            .order(Moment_.createAt)
            .build().find()
    }

    private fun isCreatedBefore(target: org.joda.time.DateTime, moment: Moment): Boolean =
        moment.targetDateTime().compareTo(target) < 0

    /** 取第一个未删除未归档的计时 */
    fun findFirstActive(): Moment? =
        DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .build().findFirst()

    /** 取第一个未删除未归档的计时 */
    fun findFirstIgnoringId(id: Long): Moment? =
        DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .notEqual(Moment_.id, id)
            .build().findFirst()

    /** 查询需要更新的计时 */
    fun findNeedUpdate(): List<Moment> =
        DBBox.momentBox.query()
            .equal(Moment_.needUpdate, true)
            .build().find()

    /** 查询不需要更新的计时 */
    fun findNotNeedUpdate(): List<Moment> =
        DBBox.momentBox.query()
            .equal(Moment_.needUpdate, false)
            .build().find()

    /** 按 ID 查询 */
    fun findById(id: Long): Moment? =
        if (id < 1L) null else DBBox.momentBox.get(id)

    /** 按 UUID 查询 */
    fun findByUuid(uuid: String): Moment? =
        DBBox.momentBox.query()
            .equal(Moment_.uuid, uuid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().findFirst()

    /**
     * Ordered by updateAt ascending, so the moment changed longest ago comes first.
     */
    fun findShowingNotification(): List<Moment> =
        DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .equal(Moment_.showNotification, true)
            .order(Moment_.updateAt)
            .build().find()


    /**
     * Same active filter as the notification query, applied to showShortcut, also ordered by
     * updateAt ascending.
     */
    fun findShortcuts(): List<Moment> =
        DBBox.momentBox.query()
            .equal(Moment_.showShortcut, true)
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .order(Moment_.updateAt)
            .build().find()

    /** 下一个计时 */
    fun nextMoment(moment: Moment?): Moment? {
        // Cycles through the active non-TIME_USAGE moments in createAt order; an empty list gives
        // null.
        val moments: List<Moment> = findActiveExceptTimeUsage()
        return if (moments.isEmpty()) {
            null
        } else {
            if (moment == null) {
                moments[0]
            } else {
                val nextIndex =
                    (moments.indexOf(moment) + 1) % moments.size
                moments[nextIndex]
            }
        }
    }

    /** 查询所有计时（含已删除） */
    fun findAll(): List<Moment> = DBBox.momentBox.all

    /** 查询已归档的计时 */
    fun findArchived(): List<Moment> =
        DBBox.momentBox.query().isNull(Moment_.deleteAt).notNull(Moment_.archivedAt).build().find()

    // ── 判断 ──────────────────────────────────────────────────────

    /** 判断指定 ID 的计时是否未删除未归档 */
    fun existsActive(id: Long): Boolean =
        DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .and().equal(Moment_.id, id)
            .build().count() > 0

    /**
     * 查未删除未归档的计时（按类型筛选）
     */
    fun findActiveExceptTimeUsage(): List<Moment> =
        DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .notEqual(Moment_.type, MomentType.TIME_USAGE.name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .order(Moment_.createAt)
            .build().find()

    /**
     * 查所有被删除的计时
     */
    fun findDeleted(): List<Moment> =
        DBBox.momentBox.query().notNull(Moment_.deleteAt).build().find()

    // ── 元数据查询 ─────────────────────────────────────────────────
    /** 判断指定计时是否存在 */
    fun existsId(id: Long): Boolean =
        if (id < 1) false else DBBox.momentBox.query().equal(Moment_.id, id).build().count() > 0

    /** 按 UUID 判断是否存在 */
    fun existsUuid(uuid: String): Boolean =
        DBBox.momentBox.query().equal(Moment_.uuid, uuid, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().count() > 0

    /** 判断指定 ID 是否为工时计时 */
    fun existsTimeUsage(id: Long, type: MomentType): Boolean =
        if (id < 1) false else DBBox.momentBox.query()
            .equal(Moment_.id, id)
            .equal(Moment_.type, MomentType.TIME_USAGE.name, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().count() > 0

    /**
     * Counts every active moment, TIME_USAGE ones included, unlike findActiveExceptTimeUsage.
     */
    fun countActive(): Long = DBBox.momentBox.query()
        .isNull(Moment_.deleteAt).isNull(Moment_.archivedAt).build().count()

    /** 归档计时数 */
    fun countArchived(): Long =
        DBBox.momentBox.query().isNull(Moment_.deleteAt).notNull(Moment_.archivedAt).build().count()

    /**
     * The type is matched by enum name, ignoring case, as in findActiveByType.
     */
    fun countByType(type: MomentType): Long = DBBox.momentBox.query()
        .isNull(Moment_.deleteAt).isNull(Moment_.archivedAt)
        .equal(Moment_.type, type.name, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().count()

    fun countShortcuts(): Long = DBBox.momentBox.query()
        .isNull(Moment_.deleteAt)
        .isNull(Moment_.archivedAt)
        .equal(Moment_.showShortcut, true).build().count()

    /**
     * True when findShowingNotification would return at least one moment; the ordering does not
     * change the count.
     */
    fun hasNotification(): Boolean =
        DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .equal(Moment_.showNotification, true)
            .order(Moment_.updateAt)
            .build().count() > 0
}
