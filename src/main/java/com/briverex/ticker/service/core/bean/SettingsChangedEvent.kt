package com.briverex.ticker.service.core.bean

/**
 * Posted on the EventBus when app-wide data or settings change; [type] says what changed.
 */
class SettingsChangedEvent(val type: Int)
