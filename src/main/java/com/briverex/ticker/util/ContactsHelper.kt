package com.briverex.ticker.util

/** Reading birthdays from the contacts, whose lunar dates are written in Chinese. */
object ContactsHelper {
    /** The character that ends the year in a Chinese date, as in 二〇二〇年. */
    fun yearMarker(): String = "年"
}
