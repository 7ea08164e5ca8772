/*
 * Keeps the current user as observable LiveData. updateUser posts each new value and, unless
 * persist is false, first saves it through AccountServiceHolder so the stored account matches what
 * observers see.
 */
package com.briverex.ticker.bean.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briverex.ticker.api.result.User
import com.briverex.ticker.service.core.impl.AccountServiceHolder

class UserModel : ViewModel() {

    private val _user = MutableLiveData<User>()
    val user: LiveData<User>
        get() = _user

    fun updateUser(user: User?, persist: Boolean = true) {
        if (persist) {
            AccountServiceHolder.getInstance().saveUser(user)
        }
        _user.postValue(user)
    }

}
