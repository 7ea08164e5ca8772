package com.briverex.ticker.ui.account

import com.blankj.utilcode.util.d0_2
import com.blankj.utilcode.util.i0_2
import com.briverex.ticker.api.result.BindType
import com.briverex.ticker.api.result.Result

private class BindInfoCallback(private val activity: ProfileActivity) :
    (Result<BindType>) -> Unit {
    override fun invoke(it: Result<BindType>) {
        // Converted once so the saved and the logged text are identical.
        val bindInfoStr = d0_2.v(it.data)
        activity.saveBindInfo(bindInfoStr)
        i0_2.l(bindInfoStr)
        activity.showBindInfo(it.data)
    }

}
