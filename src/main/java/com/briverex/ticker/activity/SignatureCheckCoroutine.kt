package com.briverex.ticker.activity

import android.util.Base64
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.AppUtils
import com.briverex.ticker.util.C

internal class SignatureCheckCoroutine :Runnable {
    // Exits the process when the Base64 of the app signature's MD5 digest doesn't match the expected value
    override fun run() {

        val bytes = EncryptUtils.encryptMD5ToString(AppUtils.getAppSignaturesMD5()[0]).toByteArray()
        // Flag 0 is Base64.DEFAULT, which adds a trailing newline, so the expected string must
        // include it.
        val signature = Base64.encodeToString(bytes, 0)
        // Any mismatch ends the whole process, not just this activity.
        if (C().s() != signature) {
           System.exit(0)
        }

    }
}
