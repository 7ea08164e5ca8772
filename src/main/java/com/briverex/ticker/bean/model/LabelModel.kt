package com.briverex.ticker.bean.model

import android.content.Context
import androidx.lifecycle.ViewModel

/**
 * Koin builds it with or without the application context.
 */
class LabelModel(val context: Context? = null) : ViewModel()
