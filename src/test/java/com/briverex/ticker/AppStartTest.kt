/*
 * Boots the app under Robolectric on a fixed 360x640dp xhdpi screen and checks that the manifest's
 * Application prepared the font cache. It then saves a moment and opens MainActivity to find that
 * moment among the list's rows. The same run prints the window's view tree and writes a PNG of the
 * screen under target/screens, so it must come after the list has laid out.
 */
package com.briverex.ticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import org.joda.time.LocalDate
import com.briverex.ticker.util.FontCache
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Starts the app as the launcher does; also the README's start command (view tree + PNG). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @Test
    fun appStartsThroughItsManifestAndOpensTheMomentsList() {
        // The Application named in the manifest ran its boot tasks.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        // Non-blocking boot tasks are queued on the main looper after onCreate, so the looper is
        // drained before the font is looked up.
        ShadowLooper.idleMainLooper()
        assertNotNull(FontCache.getInstance().loadTypeface(FontCache.FUTURA_BOOK))

        // A moment put into the store is read back into the home list.
        val name = "Trip ${System.nanoTime()}"
        // The nanoTime suffix keeps the name apart from moments that other tests stored.
        MomentRepository.save(Moment().apply { this.name = name; solarDate = LocalDate.now().plusDays(10) })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        assertTrue(activity.findViewById<TextView>(R.id.tv_home_date).text.isNotEmpty())
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Drains posted work so the RecyclerView has laid out its children before they are
        // counted.
        ShadowLooper.idleMainLooper()
        // Only rows laid out as children are read, so the moment must fall within the first
        // screenful.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text }
        assertTrue(names.contains(name))

        val root = activity.window.decorView
        println(viewTree(root, ""))
        // createBitmap needs a nonzero width and height, which the decor view has only because
        // visible() was part of the build chain.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screens/main.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath}")
    }

    /**
     * Builds one line per view, depth first: its class name, its resource entry name after '#',
     * and quoted text for a TextView. Each level of children is indented two more spaces.
     */
    private fun viewTree(view: View, indent: String): String {
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val id = if (view.id != View.NO_ID) " #" + view.resources.getResourceEntryName(view.id) else ""
        val children = (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).joinToString("") { viewTree(group.getChildAt(it), "$indent  ") }
        } ?: ""
        return "$indent${view.javaClass.simpleName}$id$text\n$children"
    }
}
