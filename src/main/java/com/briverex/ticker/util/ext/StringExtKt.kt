package com.briverex.ticker.util.ext

import java.math.BigInteger
import java.security.MessageDigest

fun String.md5(): String {
    val md5 = MessageDigest.getInstance("MD5")
    // toByteArray uses UTF-8, so the hash matches other UTF-8 encoders.
    val bytes = md5.digest(this.toByteArray())
    // We have to zero fill the result, BigInteger drops leading zeros.
    return BigInteger(1, bytes).toString(16).padStart(32, '0')
}
