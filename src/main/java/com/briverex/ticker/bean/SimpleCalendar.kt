package com.briverex.ticker.bean

/** A calendar of the device's calendar provider, as offered for import. */
data class SimpleCalendar(val id: Int, val name: String)
