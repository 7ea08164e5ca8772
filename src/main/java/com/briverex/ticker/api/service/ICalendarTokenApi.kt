package com.briverex.ticker.api.service

/**
 * Registered with Koin; no call is declared on it yet.
 */
interface ICalendarTokenApi
