package com.briverex.ticker.ui.fragment.share

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.graphics.applyCanvas
import androidx.core.content.FileProvider
import com.umeng.socialize.bean.SHARE_MEDIA
import com.briverex.ticker.R
import com.briverex.ticker.ui.fragment.BaseFragment
import java.io.File

/**
 * A share style: it renders the moment to a picture, saves it and hands the file to the share
 * sheet. The Umeng share SDK is not here, so every target is the system share sheet.
 */
abstract class ShareFragment : BaseFragment() {

    /** The picture of this style, or null while it can't be drawn. */
    abstract fun captureBitmap(): Bitmap?

    /**
     * [view] drawn at the size it has, or null before it has one. Not drawToBitmap: a page the pager takes back
     * from its cache is attached again without a new layout (isLaidOut false) while its size stands.
     */
    protected fun drawPicture(view: View): Bitmap? =
        view.takeIf { it.width > 0 }?.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).applyCanvas { v.draw(this) } }

    /** Called after the picture has been written to its file. */
    open fun onPictureSaved() {}

    /** Saves the picture to a cache file and hands it to [action]; nothing happens without a picture. */
    fun requestShareFile(action: (file: File) -> Unit) {
        val bitmap = captureBitmap() ?: return
        val file = File(File(requireContext().cacheDir, "share").apply { mkdirs() }, "${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        onPictureSaved()
        action(file)
    }

    fun share(media: SHARE_MEDIA, file: File) {
        val uri = FileProvider.getUriForFile(requireContext(), FILE_PROVIDER, file)
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, getString(R.string.share_moment)))
    }

    companion object {
        /** The authority the share SDK is configured with (SdkInitTask). */
        const val FILE_PROVIDER = "com.example.countdown.fileprovider"
    }
}
