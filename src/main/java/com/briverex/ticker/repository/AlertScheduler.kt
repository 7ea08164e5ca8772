package com.briverex.ticker.repository

import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.bean.Alert
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.ext.targetDateTime
import org.joda.time.DateTime
import org.joda.time.Seconds
import org.joda.time.Minutes

/**
 * 提醒调度器
 * 统一管理提醒的时间计算、创建、更新和查询
 *
 * 命名规范:
 * - schedule(): 创建新提醒
 * - findAll(): 查找所有提醒
 * - findDueSoon(): 查找临近触发的提醒
 * - reschedule(): 重新调度提醒
 */
object AlertScheduler {

    /**
     * 创建提醒
     *
     * @param alert 提醒实体
     * @return 提醒 ID
     */
    fun schedule(alert: Alert): Long {
        // 返回 -1 表示未保存
        if (alert.moment.isNull) {
            // The alert is not saved on this path, so -1 never collides with a stored ID.
            return -1
        }
        val moment = alert.moment.target

        // 计算触发时间
        val targetTime = moment.targetDateTime()
        // The trigger time is derived from the moment's target time and this alert's duration.
        // Changing either one needs a reschedule.
        val nextTime = targetTime.minus(alert.duration)
        // nextTime must be set before saving so that the stored row carries the new trigger time.
        alert.nextTime = nextTime

        LogUtils.d("创建提醒：${moment.name},${nextTime}")

        // 保存到数据库
        return AlertRepository.save(alert)
    }

    /**
     * 查找所有提醒
     */
    fun findAll(): List<Alert> {
        return AlertRepository.findAll()
    }

    /**
     * 查找临近触发的提醒
     * @return 临近触发的提醒列表
     */
    fun findDueSoon(): List<Alert> {
        val now = DateTime.now()
        return findAll().filter {
            // An alert qualifies only when both bounds hold: the first measure is below 60 and the
            // second is at least -5.
            val inFuture = Minutes.minutesBetween(now, it.nextTime).minutes < 60
            val notTooOld = Seconds.secondsBetween(now, it.nextTime).seconds >= -5
            inFuture && notTooOld
        }
    }

    /**
     * 根据关联待办的 ID 查找提醒
     */
    fun findById(id: Long): Alert? {
        return AlertRepository.findById(id)
    }

    /**
     * 重新调度提醒
     * 重新计算提醒时间并保存
     *
     * @param moment 待办事项
     */
    fun reschedule(moment: Moment) {
        // Every alert linked to this moment's ID is updated (a moment may have several). A moment
        // without one is left unchanged.
        findAll().filter { it.moment.targetId == moment.id }.forEach { alert ->
            val targetTime = moment.targetDateTime()
            val nextTime = targetTime.minus(alert.duration)
            alert.nextTime = nextTime
            // schedule recomputes nextTime from the moment and saves the alert.
            schedule(alert)
        }
    }

    /**
     * 清除所有提醒
     */
    fun clearAll() {
        AlertRepository.deleteAll()
    }

    /**
     * 删除指定待办关联的提醒
     * @param momentId 待办 ID
     * @return 删除的提醒数量
     */
    fun deleteByMomentId(momentId: Long): Long {
        return AlertRepository.deleteByMomentId(momentId)
    }

}
