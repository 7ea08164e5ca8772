package com.briverex.ticker.util.boottask;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.briverex.ticker.service.worker.sync.SyncWorker;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;

import task.BootTask;

@Metadata(bv = { 1, 0, 3 }, d1 = "\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0007\u0018\u00002\u00020\u0001B\u0007¢\u0006\u0004\b\u0004\u0010\u0005J\b\u0010\u0003\u001a\u00020\u0002H\u0016¨\u0006\u0006", d2 = { "Lcom/briverex/ticker/util/boottask/i;", "Lr1/c;", "Lkotlin/k2;", "run", "<init>", "()V", "7_6_3_KU_ANRelease" }, k = 1, mv = { 1, 5, 1 })
@StabilityInferred(parameters = 0)
public final class SyncScheduleTask extends BootTask {
    public static final int stabilityParams = 0;

    @Override
    public void run() {
        WorkRequest.Builder<PeriodicWorkRequest.Builder, PeriodicWorkRequest> builder = new PeriodicWorkRequest
                .Builder(
                SyncWorker.class,
                6,
                TimeUnit.HOURS,
                5,
                TimeUnit.MINUTES);

        WorkManager.getInstance(getContext()).enqueueUniquePeriodicWork(
                PeriodicWorkRequest.Builder.class.getName(),
                ExistingPeriodicWorkPolicy.KEEP,
                builder.build());
    }
}
