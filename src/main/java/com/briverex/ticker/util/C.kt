/*
 * Loads the native library itime once, when the companion first initializes.
 */
package com.briverex.ticker.util

class C {
    external fun s(): String

    companion object {
        init {
            System.loadLibrary("itime")
        }
    }
}
