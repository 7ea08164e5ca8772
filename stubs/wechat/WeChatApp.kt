// Stand-in for the WeChat app (a sign-in service, not rebuilt): asked to authorise this app, it agrees at once and
// answers like WeChat does, with a SendAuth response (state as asked, and a code naming this device's WeChat
// account) sent to the app's WXEntryActivity through the WeChat SDK's own message channel.
package wechat

import android.content.Context
import androidx.preference.PreferenceManager
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.UUID

object WeChatApp {
    /** [state] is the app's own tag for the request ("ticker_login", "ticker_bind"). */
    fun authorize(context: Context, state: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val account = preferences.getString(KEY_ACCOUNT, null)
            ?: "wx-" + UUID.randomUUID().toString().also { preferences.edit().putString(KEY_ACCOUNT, "wx-$it").apply() }
        val response = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = account
            this.state = state
        }
        MMessageActV2.send(context, MMessageActV2.Args().apply {
            targetPkgName = context.packageName
            targetClassName = "com.example.countdown.wxapi.WXEntryActivity"
            token = "com.tencent.mm.openapi.token"
            content = "weixin://sendresp?appid=" + context.packageName
            bundle = android.os.Bundle().also {
                response.toBundle(it)
                it.putString("wx_token_key", token) // how the SDK tells WeChat's own messages
            }
        })
    }

    private const val KEY_ACCOUNT = "wechat_standin_account"
}
