/*
 * Holds the generic type MutableList<BindType> so Gson can read JSON arrays into typed lists.
 */
package com.briverex.ticker.ui.account

import com.google.gson.reflect.TypeToken
import com.briverex.ticker.api.result.BindType

class BindTypeListToken internal constructor() : TypeToken<MutableList<BindType>>()
