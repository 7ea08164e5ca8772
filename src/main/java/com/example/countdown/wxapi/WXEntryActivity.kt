/*
 * Handles WeChat SDK replies for the app and routes each successful authorization by the state
 * string in the intent extras: the login state exchanges the code with the backend, the bind state
 * attaches WeChat to the current account, and share replies go to the parent callback. Results are
 * broadcast as SettingsChangedEvent on the default EventBus, and the activity finishes itself from
 * the reply callbacks. Login requests run on a main-thread coroutine scope that is cancelled in
 * onDestroy.
 */
package com.example.countdown.wxapi

import android.content.Intent
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.example.countdown.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.weixin.view.WXCallbackActivity
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.enums.ClientType
import com.briverex.ticker.api.service.WeChatApi
import com.briverex.ticker.service.core.bean.SettingsChangedEvent
import com.briverex.ticker.util.ext.networkRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject

class WXEntryActivity : WXCallbackActivity() {
    /**
     * Extra keys on the incoming intent; the command type, state and code are read from these
     * extras rather than from the BaseResp.
     */
    private val KEY_TYPE = "_wxapi_command_type"
    private val KEY_STATE = "_wxapi_sendauth_resp_state"
    private val KEY_TOKEN = "_wxapi_sendauth_resp_token"
    private val mWeChatApi: WeChatApi by inject()
    private val mainScope = MainScope()
    /**
     * Stays -1 until an ERR_OK reply arrives, and also when the type extra is absent.
     */
    private var type = -1

    private fun bindAccount(intent: Intent, token: String?) {
        LogUtils.i("绑定开始")
        // The failure toast uses the application context because the activity finishes right after
        // showing it.
        UserApi.getInstance().bindWechat(this, token, object : Api.ResultsCallback<Any> {
            override fun onFailure(error: ResultError) {
                Toast.makeText(application, error.message, Toast.LENGTH_SHORT).show()
                finish()
            }

            override fun onSuccess(list: MutableList<Any>) {
                EventBus.getDefault().post(SettingsChangedEvent(SettingsChangedEvent.Type.wechatBound()))
                LogUtils.i("绑定成功")
                finish()
            }
        })
    }

    private fun login(intent: Intent, token: String?) {
        LogUtils.d(intent.extras.toString())

        mainScope.launch {
            // A null code is sent as an empty string. The login event is posted only when the
            // result holds at least one user; an empty list just finishes the activity.
            networkRequest({ mWeChatApi.login(token ?: "", ClientType.ANDROID) }, {
                if (it.data.isNotEmpty()) {
                    val user = it.data[0]
                    MobclickAgent.onEvent(application, "USER_SIGN_IN")
                    MobclickAgent.onProfileSignIn("WeChat", user.id.toString())
                    EventBus.getDefault().post(SettingsChangedEvent(SettingsChangedEvent.Type.loginSucceeded(), user))
                }
                finish()
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops a pending login request so its callback does not run after
        // the activity is destroyed.
        mainScope.cancel()
    }

    override fun onResp(baseResp: BaseResp) {

        when (baseResp.errCode) {
            // Every branch except ERR_OK falls through to the log below. For example, a user
            // cancel shows a toast, posts loginCancelled and is then logged.
            BaseResp.ErrCode.ERR_AUTH_DENIED -> Toast.makeText(this, R.string.denied_auth, Toast.LENGTH_SHORT).show()
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Toast.makeText(this, R.string.cancel_login, Toast.LENGTH_SHORT).show()
                EventBus.getDefault().post(SettingsChangedEvent(SettingsChangedEvent.Type.loginCancelled()))
            }
            BaseResp.ErrCode.ERR_OK -> {
                val intent = intent

                // The extras are asserted non-null, so an OK reply with no extras throws here.
                type = intent.extras!!.getInt(KEY_TYPE, -1)
                if (type == TYPE_SHARE) {
                    super.onResp(baseResp)
                    return
                }

                val state = intent.extras!!.getString(KEY_STATE)
                val code = intent.extras!!.getString(KEY_TOKEN)
                LogUtils.i("WeChat OAuth:state-%s,code-%s", state, code)

                // States are compared exactly. A state matching neither string starts no request,
                // so nothing here finishes the activity.
                if ("ticker_login" == state) {
                    login(intent, code)
                }

                if ("ticker_bind" == state) {
                    bindAccount(intent, code)
                }
                return
            }
            else -> Toast.makeText(this, baseResp.errStr, Toast.LENGTH_SHORT).show()
        }

        LogUtils.i(
            "WechatLogin:openId-%s,type-%s,errStr-%s,code-%s"
            , baseResp.openId
            , baseResp.type
            , baseResp.errStr
            , baseResp.errCode)
    }

    fun onReturn() {

    }

    companion object {
        const val TYPE_LOGIN = 1
        /**
         * Compared with the command type extra in onResp; TYPE_LOGIN is not referenced in this
         * class.
         */
        const val TYPE_SHARE = 2
        private const val TAG = "WX ENTRY"
    }
}
