// Stand-in for FloatCallbacks of EasyFloat (princekin-f/EasyFloat, not served here): what a float window reports on creation and dismissal.
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {
    internal var createResult: ((isCreated: Boolean, msg: String?, view: View?) -> Unit)? = null
    internal var dismiss: (() -> Unit)? = null

    inner class Builder {
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            this@FloatCallbacks.createResult = action
        }

        fun dismiss(action: () -> Unit) {
            this@FloatCallbacks.dismiss = action
        }
    }
}
