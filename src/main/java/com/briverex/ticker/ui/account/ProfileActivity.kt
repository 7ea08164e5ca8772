/*
 * onCreate wires the clicks and registers on EventBus. load then runs on every resume, on
 * pull-to-refresh and on a WECHAT_BOUND event, fetching the profile and then the bind list. The
 * results go to callback objects, which call back into the public methods here: showBindInfo,
 * saveBindInfo, setLoading, showToast and onBindChanged. showBindInfo sets the phone and WeChat
 * flags that decide whether a tap on those rows starts binding. Sign-out clears the stored account
 * and the shared user model, then closes the screen.
 */
package com.briverex.ticker.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.api.result.BindType
import com.briverex.ticker.api.result.User
import com.briverex.ticker.api.service.SmsApi
import com.briverex.ticker.api.service.UserApi
import com.briverex.ticker.api.service.WeChatApi
import com.briverex.ticker.bean.model.UserModel
import com.briverex.ticker.databinding.AbstractUserInfoBinding
import com.briverex.ticker.databinding.EditNickDialogBinding
import com.briverex.ticker.service.core.bean.SettingsChangedEvent
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.ui.account.bind.BindPhoneActivity
import com.briverex.ticker.ui.account.update.PasswordUpdateActivity
import com.briverex.ticker.util.ext.networkRequest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import wechat.WeChatApp

/**
 * The signed-in user's profile: nick (edited here), the bound phone and WeChat (bind, unbind),
 * password change and sign-out. The profile and bind list are fetched on every resume.
 */
class ProfileActivity : BaseActivity2() {
    val userApi: UserApi by inject()
    val smsApi: SmsApi by inject()
    val weChatApi: WeChatApi by inject()
    val userModel: UserModel by inject()
    /**
     * Parsed again from the stored JSON on every access, so it follows saveUser and clearUser at
     * once.
     */
    val currentUser: User? get() = AccountServiceHolder.currentUser()
    lateinit var nickDialog: AlertDialog
    private lateinit var binding: AbstractUserInfoBinding
    /**
     * Both flags start false and are set only by showBindInfo. Until the bind list arrives, a tap
     * on either row starts the bind flow.
     */
    private var phoneBound = false
    private var weChatBound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.user_info)
        // Observing the shared model keeps the nick in step with later updates. The line below
        // shows the stored nick right away.
        userModel.user.observe(this) { binding.tvNick.text = it?.nick }
        binding.tvNick.text = currentUser?.nick
        binding.imgClose.setOnClickListener { finish() }
        binding.imgEditNick.setOnClickListener { showNickDialog() }
        binding.llPhone.setOnClickListener {
            if (!phoneBound) startActivity(Intent(this, BindPhoneActivity::class.java))
        }
        binding.llWechat.setOnClickListener { if (!weChatBound) WeChatApp.authorize(this, "ticker_bind") }
        binding.tvUnbindPhone.setOnClickListener {
            // The loading indicator shows before the request, and the third block passed to
            // networkRequest hides it again on the UI thread.
            setLoading(true)
            lifecycleScope.launch {
                networkRequest({ unbindPhoneCoroutine() }, { UnbindPhoneCallback(this@ProfileActivity)(it); showOnClickResult(it) },
                    { runOnUiThread { setLoading(false) } })
            }
        }
        binding.tvUnbindWechat.setOnClickListener {
            setLoading(true)
            lifecycleScope.launch {
                networkRequest({ unbindWeChatCoroutine() }, { UnbindWeChatCallback(this@ProfileActivity)(it); showOnClickResult(it) },
                    { runOnUiThread { setLoading(false) } })
            }
        }
        binding.llPassword.setOnClickListener { startActivity(Intent(this, PasswordUpdateActivity::class.java)) }
        // clearUser empties the stored user and premium and the API's user. Clearing the shared
        // model then updates any screen that observes it.
        binding.llSignOut.setOnClickListener {
            AccountServiceHolder.clearUser()
            userModel.updateUser(null)
            finish()
        }
        binding.layoutRoot.setOnRefreshListener { load() }
        // Registered here and unregistered in onDestroy, so WECHAT_BOUND events reach this
        // activity for as long as it exists, even while stopped.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingsChanged(event: SettingsChangedEvent) {
        if (event.type == SettingsChangedEvent.WECHAT_BOUND) load()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on every return to this screen, so changes made in the bind-phone and password screens
     * show without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // Profile and bind info are requested one after the other in this single coroutine. The
        // refresh spinner is cleared only after both calls return.
        lifecycleScope.launch {
            networkRequest({ getProfileCall() }, ProfileLoadCallback(this@ProfileActivity))
            networkRequest({ getBindInfoCall() }, BindInfoCallback(this@ProfileActivity))
            binding.layoutRoot.isRefreshing = false
        }
    }

    private fun showNickDialog() {
        val nickBinding = EditNickDialogBinding.inflate(layoutInflater)
        nickBinding.nickInput.setText(currentUser?.nick)
        nickDialog = AlertDialog.Builder(this).setTitle(R.string.edit_nick).setView(nickBinding.root)
            .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).show()
        // The OK listener is replaced after show, so a tap no longer closes the dialog by itself.
        // A blank nick is ignored, and the dialog stays open.
        nickDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val nick = nickBinding.nickInput.text.toString().trim()
            if (nick.isEmpty()) return@setOnClickListener
            lifecycleScope.launch { networkRequest({ updateNickCall(nick) }, UpdateNickCallback(this@ProfileActivity, nick)) }
        }
    }

    fun saveBindInfo(bindInfo: String) = preferences.edit().putString(KEY_BIND_INFO, bindInfo).apply()

    fun showBindInfo(bindTypes: List<BindType>) {
        // Only the first entry of each type counts. A missing account means unbound: that unbind
        // button is disabled and a tap on the row starts binding.
        val phone = bindTypes.firstOrNull { it.type == "PHONE" }?.account
        val weChat = bindTypes.firstOrNull { it.type == "WECHAT" }?.account
        phoneBound = phone != null
        weChatBound = weChat != null
        binding.tvPhone.text = phone ?: getString(R.string.unbound)
        binding.tvWechat.text = if (weChat != null) getString(R.string.wechat) else getString(R.string.unbound)
        binding.tvUnbindPhone.isEnabled = phone != null
        binding.tvUnbindWechat.isEnabled = weChat != null
    }

    fun setLoading(loading: Boolean) = if (loading) showLoading() else dismissLoading()

    fun showToast(message: String?) = ToastUtils.showShort(message)

    fun onBindChanged(changed: Boolean) {
        if (changed) load()
    }

    companion object {
        private const val KEY_BIND_INFO = "account_bind_info"
    }
}
