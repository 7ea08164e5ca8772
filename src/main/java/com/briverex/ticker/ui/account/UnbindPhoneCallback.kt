/*
 * Completion handler for phone unbinding that only turns off the profile screen's loading state,
 * whatever the result.
 */
package com.briverex.ticker.ui.account

import com.briverex.ticker.api.result.Result

class UnbindPhoneCallback(

  private val activity: ProfileActivity

) : (Result<Any>) -> Unit {

  override fun invoke(result: Result<Any>) {

    activity.setLoading(false)

  }

}
