package com.briverex.ticker.activity

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities. */
open class BaseActivity2 : AppCompatActivity()
