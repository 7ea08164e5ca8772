/*
 * Holds premium-membership state for the UI. queryPremiumInfo fetches premium info through
 * PremiumApi, saves the result with AccountServiceHolder and posts it to premium, while queryPlans
 * fills plans. updatePremium writes to the same two places directly, so the saved copy and the
 * observed value stay in step. Both query methods are suspend functions and must be called from a
 * coroutine.
 */
package com.briverex.ticker.bean.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.PremiumPlan
import com.briverex.ticker.api.service.PremiumApi
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.util.ext.networkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PremiumModel(val premiumApi: PremiumApi) : ViewModel() {

    private val _liveData = MutableLiveData<Premium>()
    val premium: LiveData<Premium>
        get() = _liveData

    /** The plans on sale, as the server lists them. */
    val plans = MutableLiveData<List<PremiumPlan>>()

    /**
     * 广告相关
     */
    val showOuterAd = MutableLiveData(true)
    val outerAdImage = MutableLiveData<String>()

    suspend fun queryPremiumInfo(success: () -> Unit = {}, failure: () -> Unit = {}) {
        networkRequest({
            withContext(Dispatchers.IO) {
                premiumApi.getPremiumInfo()
            }
        }, {
            // A null or empty list and a null first element both clear the saved premium and post
            // null, and success runs after either outcome.
            when {
                it.data.isNullOrEmpty() -> {
                    AccountServiceHolder.getInstance().savePremium(null)
                    _liveData.postValue(null)
                }
                else -> {
                    // Only the first entry is used, and later entries are ignored.
                    val newPremium = it.data[0]
                    when {
                        newPremium == null -> {
                            AccountServiceHolder.getInstance().savePremium(null)
                            _liveData.postValue(null)
                        }
                        else -> {
                            newPremium.billService = "wechat"
                            AccountServiceHolder.getInstance().savePremium(newPremium)
                            _liveData.postValue(newPremium)
                        }
                    }
                }
            }
            success()
        }, { failure() })
    }

    suspend fun queryPlans() {
        // A null list becomes an empty one, and plans.value is set directly, which LiveData only
        // allows on the main thread.
        networkRequest({ premiumApi.getPlans() }, { plans.value = it.data.orEmpty() })
    }

    fun updatePremium(premium: Premium?) {
        AccountServiceHolder.getInstance().savePremium(premium)
        _liveData.postValue(premium)
    }
}
