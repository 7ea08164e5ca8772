/*
 * Handles a bind-info result by turning its data into JSON with Gson, having the activity save
 * that string, logging it, and then showing the original data.
 */
package com.briverex.ticker.ui.account

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.api.result.BindType
import com.briverex.ticker.api.result.Result

internal class BindInfoCallback(private val activity: ProfileActivity) :
    (Result<BindType>) -> Unit {
    override fun invoke(it: Result<BindType>) {
        val bindInfoStr = GsonUtils.toJson(it.data)
        activity.saveBindInfo(bindInfoStr)
        LogUtils.i(bindInfoStr)
        activity.showBindInfo(it.data)
    }

}
