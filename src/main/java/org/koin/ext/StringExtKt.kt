/*
 * Strips one surrounding pair of double quotes; a lone quote character stays unchanged.
 */
@file:JvmName("c")

package org.koin.ext

/**
 * 用来去除字符串两侧双引号
 */
fun String.a(): String {
    return if (length > 1 && this[0] == '"' && this[lastIndex] == '"') {
        this.substring(1, lastIndex)
    } else {
        this
    }
}
