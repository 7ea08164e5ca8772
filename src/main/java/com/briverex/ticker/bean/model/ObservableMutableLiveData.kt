/*
 * A MutableLiveData subclass that declares no members of its own.
 */
package com.briverex.ticker.bean.model

import androidx.lifecycle.MutableLiveData

class ObservableMutableLiveData<T> : MutableLiveData<T>()
