/*
 * Opens ShareActivity for a saved moment and checks the share styles and the picture handed to the
 * share sheet. openShareScreen saves the moment, starts the activity with its id and waits out the
 * styles' opening delay. sharedPicture taps share, follows the chooser intent to the PNG stream
 * and decodes that file from the cache's share folder. A countdown opens MultiShareStyleFragment
 * on its card page, and a birthday opens AvatarShareFragment.
 */
package com.briverex.ticker.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.fragment.share.AvatarShareFragment
import com.briverex.ticker.ui.fragment.share.CardShareFragment
import com.briverex.ticker.ui.fragment.share.MultiShareStyleFragment
import java.io.File
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShareScreenTest {
    /**
     * The shared file is written under this application's cache dir, and its started activities
     * are read from it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun forgetTheLastTestsCacheDir() {
        // FileProvider keeps each authority's roots from its first use, but each test has its own cache dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    private fun openShareScreen(moment: Moment): ShareActivity {
        MomentRepository.save(moment)
        val intent = Intent(app, ShareActivity::class.java).putExtra(ShareActivity.EXTRA_ID, moment.id)
        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().visible().get()
        // The styles open on the options page and slide back to the card. Their delay() runs under
        // launchWhenStarted, whose dispatcher has no clock of its own, so it waits in wall time, not the looper's.
        repeat(8) { Thread.sleep(250); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        return activity
    }

    /** Taps the share icon: the share sheet gets a PNG, decoded here. */
    private fun sharedPicture(activity: ShareActivity): Bitmap {
        activity.findViewById<View>(R.id.share_button).performClick()
        // The chooser is read from the application's record of started activities.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream URI's last segment is the file name under cacheDir/share, so the bytes are
        // read straight from the file rather than through the provider.
        val bytes = File(File(app.cacheDir, "share"), uri.lastPathSegment!!).readBytes()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    @Test
    fun theShareIconHandsAPictureOfTheMomentWithItsNameAndDaysToTheShareSheet() {
        val name = "Share ${System.nanoTime()}"
        val activity = openShareScreen(Moment().apply { this.name = name; solarDate = LocalDate.now().plusDays(12) })
        val styles = activity.supportFragmentManager.fragments.single() as MultiShareStyleFragment
        // The pager has slid back to page 0, the card.
        assertEquals(0, styles.mBinding.viewPager.currentItem)
        val card = styles.fragments[0] as CardShareFragment
        assertEquals(name, card.mBinding.footerText.text.toString())
        // A date twelve days ahead may show as 11 or 12, depending on how today is counted.
        assertTrue(card.mBinding.contentText.text.toString() in listOf("11", "12"))

        val picture = sharedPicture(activity)
        // The picture has the laid-out share layout's width, so it was drawn from that view at its
        // size.
        assertEquals(card.mBinding.shareLayout.width, picture.width)
        // Drawn, not blank: the card's background and its texts differ.
        val pixels = IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
        // A blank or single-colour picture would have at most two distinct pixel values.
        assertTrue(pixels.toSet().size > 2)
    }

    @Test
    fun aBirthdayIsSharedAsItsAvatarCard() {
        val birthday = Moment().apply {
            name = "Birthday ${System.nanoTime()}"; type = MomentType.BIRTHDAY; solarDate = LocalDate.now().minusYears(30)
        }
        val activity = openShareScreen(birthday)
        val avatar = activity.supportFragmentManager.fragments.single() as AvatarShareFragment
        // The shared picture has the avatar card's width, so the picture was drawn from that card.
        assertEquals(avatar.mBinding.shareCard.width, sharedPicture(activity).width)
    }
}
