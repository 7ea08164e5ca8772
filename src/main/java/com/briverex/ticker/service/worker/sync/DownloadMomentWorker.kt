/*
 * Syncs locally stored moments with the list fetched from MomentApi as a background WorkManager
 * job. Local moments from findNotNeedUpdate are matched to remote ones by uuid, then updated or
 * removed. Remote moments with no local row are inserted afterwards. A SettingsChangedEvent is
 * posted on EventBus once a successful sync finishes.
 */
package com.briverex.ticker.service.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.result.WebMoment
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.service.core.bean.SettingsChangedEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadMomentWorker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    private val momentApi: MomentApi by inject()

    /**
     * The launched job is joined, so doWork returns only after the sync ends, and it returns
     * success even when the API code is nonzero.
     */
    override suspend fun doWork(): Result = coroutineScope {
        launch {
            val momentResult = momentApi.getMoments()

            // A nonzero code means the fetch failed, so the message is logged and nothing local is
            // changed.
            if (momentResult.code != 0) {
                LogUtils.e(momentResult.message)
            } else {
                val netList: List<WebMoment> = momentResult.data
                // 获取全部本地的moment。再根据远程moment的增量属性判断，有三种情况。
                // 新项目 本地表没有
                // 更新项目 远程项目更新
                // 删除项目 本地表有 远程没有
                val localNotNeedUpdateMoments = MomentRepository.findNotNeedUpdate()
                // 先更新和删除网络中已经存在的对象
                localNotNeedUpdateMoments.forEach { localMoment ->
                    val updateMoment = netList.find { it.uuid == localMoment.uuid }
                    if (updateMoment != null) {
                        // Only a strictly later remote updateAt overwrites, so equal timestamps
                        // leave the local row as it is.
                        if (updateMoment.updateAt.isAfter(localMoment.updateAt)) {
                            MomentRepository.save(localMoment.copyFromWebMoment(updateMoment), false);
                            LogUtils.d("Updated from cloud:${updateMoment.name}")
                        }
                    } else {
                        // A local moment whose uuid is missing from the remote list is deleted.
                        MomentRepository.remove(localMoment)
                        LogUtils.d("Delete:${localMoment.name}")
                    }
                }
                // 更新完了之后，再判断是否新的对象
                netList.forEach { netMoment ->
                    val uuid = netMoment.uuid
                    val localMoment = MomentRepository.findByUuid(uuid);
                    // If remote has uuids A and B and only A is stored locally, only B is inserted
                    // here.
                    if (localMoment == null) {
                        MomentRepository.save(netMoment.toMoment(), false)
                        LogUtils.d("Insert:${netMoment.name}")
                    }
                }

                EventBus.getDefault().post(SettingsChangedEvent(20))
            }
        }.join()

        Result.success()
    }
}
