/*
 * Brings stored data forward on every launch, in order. Moments of type COUNT become COUNTDOWN.
 * Time spans are marked unsynced once for versions below 112. Moments holding only a date-time are
 * converted to a time-of-day once, guarded by a preference flag.
 */
package com.briverex.ticker.util.boottask

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.TimeSpanRepository
import org.joda.time.LocalTime
import task.BootTask

/**
 * 数据 版本 迁移
 */
@StabilityInferred(parameters = 0)
class DataMigrationBootTask : BootTask() {

    override fun run() {
        val sharePref = PreferenceManager.getDefaultSharedPreferences(context)
        // Assigning to appVersion below goes through PreferenceDelegate's setter, which is what
        // records that the versioned step has run.
        var appVersion by PreferenceDelegate("eiJooLa8gea6", 0)

        MomentRepository.findActiveByType(MomentType.COUNT)
            .forEach {
                // 将 MomentType.Count 改为 MomentType.COUNTDOWN
                it.setType(MomentType.COUNTDOWN)
                MomentRepository.save(it)
            }


        // With a stored 110, both blocks run and the value becomes 118. With 115, only the version
        // is raised. From 118 on, this block is skipped.
        if (appVersion < 118) {
            if (appVersion < 112) {
                TimeSpanRepository.findAll().forEach {
                    it.setSync(false)
                    TimeSpanRepository.save(it)
                }
            }
            appVersion = 118
        }

        if (sharePref.getBoolean("Iefei1je0Aez", true)) {
            MomentRepository.findAll()
                .filter {
                    // Only moments with a date-time and no time match; the date-time is cleared
                    // afterwards, so they would not match again.
                    it.getDateTime() != null && it.getTime() == null
                }
                .forEach {
                    it.setTime(LocalTime(it.getDateTime()))
                    it.setDateTime(null)
                    MomentRepository.save(it)
                }
            sharePref.edit {
                putBoolean(
                    "Iefei1je0Aez", false
                )
            }
        }
    }


}
