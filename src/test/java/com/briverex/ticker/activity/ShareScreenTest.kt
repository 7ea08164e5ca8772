package com.briverex.ticker.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.fragment.share.CardShareFragment
import com.briverex.ticker.ui.fragment.share.MultiShareStyleFragment
import java.io.File
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    @Test
    fun theShareIconHandsAPictureOfTheMomentWithItsNameAndDaysToTheShareSheet() {
        val app = RuntimeEnvironment.getApplication()
        val name = "Share ${System.nanoTime()}"
        val moment = Moment().apply { this.name = name; solarDate = LocalDate.now().plusDays(12) }
        MomentRepository.save(moment)

        val intent = Intent(app, ShareActivity::class.java).putExtra(ShareActivity.EXTRA_ID, moment.id)
        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().visible().get()
        // The styles open on the options page and slide back to the card.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val styles = activity.supportFragmentManager.fragments.single() as MultiShareStyleFragment
        assertEquals(0, styles.mBinding.viewPager.currentItem)
        val card = styles.fragments[0] as CardShareFragment
        assertEquals(name, card.mBinding.footerText.text.toString())
        assertTrue(card.mBinding.contentText.text.toString() in listOf("11", "12"))

        activity.findViewById<android.view.View>(com.briverex.ticker.R.id.share_button).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val file = File(File(app.cacheDir, "share"), uri.lastPathSegment!!)
        val picture = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(card.mBinding.shareLayout.width, picture.width)
        // Drawn, not blank: the card's background and its texts differ.
        val pixels = IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
        assertTrue(pixels.toSet().size > 2)
    }
}
