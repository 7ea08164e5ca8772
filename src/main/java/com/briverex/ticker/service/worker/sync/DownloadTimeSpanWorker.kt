/*
 * Downloads time spans changed since the stored sync time and merges them into local storage as a
 * background WorkManager job. doWork does nothing when no account is logged in, reads the sync
 * timestamp from preferences, then runs one request through networkRequest in a child coroutine.
 * The success handler applies deletions and inserts, and the failure handler sets a flag that
 * doWork checks after joining the job to pick the worker result.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.briverex.ticker.PreferenceDelegate
import com.briverex.ticker.api.result.Result
import com.briverex.ticker.api.result.WebTimeSpan
import com.briverex.ticker.api.service.TimeSpanApi
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.TimeSpanRepository
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.util.ext.networkRequest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

@StabilityInferred(parameters = 0)
class DownloadTimeSpanWorker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params),
    KoinComponent {
    /**
     * Resolved on first use from this component's Koin scope if it has one, otherwise from the
     * root scope.
     */
    @OptIn(KoinInternalApi::class)
    private val timeSpanApi: TimeSpanApi by lazy(KoinPlatformTools.defaultLazyMode()) {
        val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
        scope.get<TimeSpanApi>()
    }

    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        if (!AccountServiceHolder.isLoggedIn) {
            return@coroutineScope ListenableWorker.Result.success()
        }
        val lastSyncAt by PreferenceDelegate("Wangie0g", -1L)
        // -1 means no previous sync, so everything is requested
        val lastSync = if (lastSyncAt == -1L) null else lastSyncAt
        // Written only by the failure lambda and read after join, so the returned result reflects
        // the finished request.
        var failed = false
        val job = launch {
            networkRequest({
                timeSpanApi.get(lastSync)
            }, { result: com.briverex.ticker.api.result.Result<WebTimeSpan> ->
                if (result.isOK) {
                    for (record in result.data) {
                        // A record with deleteAt set is a removal, so the local span with that
                        // uuid is deleted.
                        if (record.deleteAt != null) {
                            TimeSpanRepository.deleteByUuid(record.uuid)
                        } else {
                            // Spans already stored are left unchanged, so a record sent again is
                            // not saved twice.
                            if (!TimeSpanRepository.existsByUuid(record.uuid)) {
                                val moment = MomentRepository.findByUuid(record.momentUuid)
                                // A span whose moment is not stored locally is dropped instead of
                                // being saved without its link.
                                if (moment != null) {
                                    val timeSpan = record.toTimeSpan()
                                    timeSpan.moment.target = moment
                                    TimeSpanRepository.save(timeSpan)
                                }
                            }
                        }
                    }
                }
            }, {
                failed = true
            })
        }
        job.join()
        // A failed request fails the sync chain, so SyncWorker keeps the last sync time and the
        // next sync asks for these spans again.
        if (failed) {
            return@coroutineScope ListenableWorker.Result.failure()
        }
        return@coroutineScope ListenableWorker.Result.success()
    }
}
