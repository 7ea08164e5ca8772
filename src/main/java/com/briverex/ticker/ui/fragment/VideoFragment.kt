/*
 * Turns a tapped video into a local file. download skips media that is already local and taps on
 * an item already downloading, then copies the video on the IO dispatcher into a temporary file,
 * reporting percent progress through the media object and the adapter. On success the file's path
 * is handed back; on failure the progress is reset and a toast is shown.
 */
package com.briverex.ticker.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.briverex.ticker.R
import com.briverex.ticker.api.result.Media
import com.briverex.ticker.api.result.enums.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * The media picker's videos from the app's server: a tap downloads the video into the app's files
 * (its progress shown on the item) and hands the local file back, which the background plays.
 */
class VideoFragment : MediaFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediaAdapter.setOnItemClickListener { _, _, position ->
            val media = mediaAdapter.getItem(position)
            runAfterMediaCheck(media) { download(media, position) }
        }
        loadMedia(MediaType.VIDEO)
    }

    private fun download(media: Media, position: Int) {
        if (media.isLocal) return finishWithMedia(media.url, media)
        // Progress above -1 marks a download in progress, so repeated taps are ignored.
        if (media.downloadProgress > -1) return
        // Named after the URL's last path segment, so the same URL reuses an earlier download.
        val file = File(requireContext().filesDir, "videos/" + Uri.parse(media.url).lastPathSegment)
        media.downloadProgress = 0
        mediaAdapter.notifyItemChanged(position)
        lifecycleScope.launch {
            try {
                // An existing file is taken as complete and not fetched again.
                if (!file.exists()) withContext(Dispatchers.IO) {
                    file.parentFile!!.mkdirs()
                    // Bytes go to a .part file that is renamed only at the end, so an interrupted
                    // download never leaves a file under the final name.
                    val part = File(file.path + ".part")
                    val connection = URL(media.url).openConnection()
                    val length = connection.contentLengthLong
                    connection.getInputStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var total = 0L
                            var read = input.read(buffer)
                            while (read >= 0) {
                                output.write(buffer, 0, read)
                                total += read
                                if (length > 0) {
                                    // For 4,096,000 of 8,192,000 bytes this gives 50; with no
                                    // content length no progress is shown.
                                    val progress = (total * 100 / length).toInt()
                                    if (progress != media.downloadProgress) {
                                        media.downloadProgress = progress
                                        // Posts only when the whole percent changes, and launches
                                        // on the lifecycle scope so the adapter is touched on the
                                        // main thread, not the IO thread.
                                        lifecycleScope.launch { mediaAdapter.notifyItemChanged(position) }
                                    }
                                }
                                read = input.read(buffer)
                            }
                        }
                    }
                    part.renameTo(file)
                }
                finishWithMedia(file.path, media)
            } catch (e: Exception) {
                // Resetting to -1 lets a later tap retry.
                media.downloadProgress = -1
                mediaAdapter.notifyItemChanged(position)
                ToastUtils.showShort(R.string.page_download_failed)
            }
        }
    }
}
