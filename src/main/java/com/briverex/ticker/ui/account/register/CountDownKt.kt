/*
 * Runs a resend countdown: each second the extended LiveData gets a formatted label while the
 * optional enable flag is false, then the flag turns true and the label becomes the re-send text.
 */
package com.briverex.ticker.ui.account.register

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.briverex.ticker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun MutableLiveData<String>.countDown(
    scope: CoroutineScope,
    enable: MutableLiveData<Boolean>?,
    seconds: Int
) {
    scope.launch {
        flow {
            // Each value comes after a one-second delay, so seconds = 3 posts 3, 2, 1, 0 over four
            // seconds.
            for (i in seconds downTo 0) {
                delay(1000)
                emit(i.toString())
            }
        }.flowOn(Dispatchers.Default)
            .onStart {
                enable?.postValue(false)
            }.onCompletion {
                // Completion also fires on cancellation or failure, so the flag is restored then
                // too.
                enable?.postValue(true)
                postValue(ActivityUtils.getTopActivity().getString(R.string.re_send))
            }.collect {
                postValue(
                    String.format(
                        ActivityUtils.getTopActivity().getString(R.string.count_down_btn),
                        it
                    )
                )
            }
    }
}
