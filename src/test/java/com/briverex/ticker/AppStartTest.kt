package com.briverex.ticker

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.util.FontCache
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsThroughItsManifestAndOpensTheMomentsList() {
        // The Application named in the manifest ran its boot tasks.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        ShadowLooper.idleMainLooper()
        assertNotNull(FontCache.getInstance().loadTypeface(FontCache.FUTURA_BOOK))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<RecyclerView>(R.id.recycler_view))
        assertTrue(activity.findViewById<TextView>(R.id.tv_home_date).text.isNotEmpty())
    }
}
