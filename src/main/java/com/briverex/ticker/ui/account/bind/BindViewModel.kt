/*
 * Holds the phone-binding form as LiveData fields, plus the send-code button's label and enabled
 * flag. sendVerifyCode passes both of these to the shared countDown helper, tied to
 * viewModelScope. It starts the countdown directly, without calling any API.
 */
package com.briverex.ticker.ui.account.bind

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briverex.ticker.R
import com.briverex.ticker.ui.account.AccountViewModel
import com.briverex.ticker.ui.account.register.countDown

class BindViewModel(application: Application) : AccountViewModel(application) {


    //用户输入的手机号
    val phone: MutableLiveData<String> = MutableLiveData()

    //用户输入的验证码
    val code: MutableLiveData<String> = MutableLiveData()

    val password: MutableLiveData<String?> = MutableLiveData()

    val password2: MutableLiveData<String?> = MutableLiveData()

    val needSetPassword: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * 发送验证码，通过定时器来控制按钮状态
     */
    val btnText: MutableLiveData<String> = MutableLiveData(getApplication<Application>().getString(R.string.send_verify_code))
    /**
     * Starts true so the button can be pressed at once. countDown receives this flag together with
     * btnText.
     */
    val enable: MutableLiveData<Boolean> = MutableLiveData(true)

    fun sendVerifyCode() {
        //通过定时器来控制按钮状态，倒计时60秒
        btnText.countDown(viewModelScope, enable, 60)
    }


}
