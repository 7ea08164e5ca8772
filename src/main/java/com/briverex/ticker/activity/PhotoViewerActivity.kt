/*
 * Shows an image from a URL given in the launching intent and lets the user save it to the public
 * Pictures folder. The start method puts the URL and name extras into the intent, and onCreate
 * reads them back. Saving first asks for storage permission. It then shows a loading indicator,
 * downloads the bitmap on the IO dispatcher, writes it as a JPEG and asks the media scanner to
 * index the file. A toast reports the saved path or a load failure before the indicator is
 * dismissed.
 */
package com.briverex.ticker.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ActivityPhotoViewBinding
import com.briverex.ticker.util.EventTracker
import com.briverex.ticker.util.GlideUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class PhotoViewerActivity : BaseActivity2() {

  private lateinit var mBinding: ActivityPhotoViewBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_viewer)
    // Missing extras fall back to empty strings, so both Glide and the save path still receive a
    // non-null value.
    val url = intent.extras?.getString(EXTRA_URL) ?: ""
    val name = intent.extras?.getString(EXTRA_NAME) ?: ""
    GlideUtils.with(this).load(url).into(mBinding.photoView)
    mBinding.btnSave.setOnClickListener {
      onSaveClicked(this , url, name, it)
    }
    mBinding.btnClose.setOnClickListener {
      onCloseClicked(this, it)
    }
  }

  // Lets the media scanner pick up the saved file.
  private fun scanFile(path: String?) {
    if (path == null) return
    val mInt = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    val uri = Uri.fromFile(File(path))
    mInt.data = uri
    sendBroadcast(mInt)
  }

  private fun saveBitmap(name: String, bitmap: Bitmap): String? {
    var fullName = "$name.jpg"
    val file =
      File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/itime")
    var stream: FileOutputStream
    var result: String? = null
    // The folder is created only when it is missing; if mkdirs fails, nothing is written and null
    // is returned.
    if (if (!file.exists()) file.mkdirs() else true) {
      val imageFile = File(file, fullName)
      // The name becomes the absolute path, for example "cat" becomes
      // ".../Pictures/itime/cat.jpg", and an existing file with that name is overwritten.
      fullName = imageFile.absolutePath
      result = fullName
      try {
        stream = FileOutputStream(imageFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.close()
      } catch (e: Exception) {
        e.printStackTrace()
        // Rethrowing skips the media scan and lets the caller's catch show the load-failure toast.
        throw e
      }
      scanFile(fullName)
    }
    return result
  }

  companion object {

    /**
     * These keys are shared by start and onCreate, so both must use the same constants.
     */
    val EXTRA_URL = "url"
    val EXTRA_NAME = "name"

    fun start(context: Context, url: String, name: String) {
      val i = Intent(context, PhotoViewerActivity::class.java)
      i.putExtra(EXTRA_URL, url)
      i.putExtra(EXTRA_NAME, name)
      context.startActivity(i)
    }

    private fun onCloseClicked(activity: PhotoViewerActivity, v: View) {
      activity.finish()
    }

    // Asks for storage permission, then downloads and saves the image.
    private fun onSaveClicked(activity: PhotoViewerActivity, url: String, name: String, v: View) {
      PermissionUtils.permission("STORAGE")
        .callback(object : PermissionUtils.SimpleCallback {
          override fun onGranted() {
            // The coroutine waits until the activity is at least started and suspends while it is
            // stopped.
            activity.lifecycleScope.launchWhenStarted {
              activity.showLoadingCoroutine(url, name)
            }
          }

          override fun onDenied() {

          }

        })
        .request()
    }
  }

  private suspend fun showLoadingCoroutine(url: String, name: String) {
    showLoading()
    try {
      // Glide's submit().get() blocks until the download finishes, so the work runs off the main
      // thread.
      val path = withContext(Dispatchers.IO) {
        loadImageCoroutine(url, name)
      }
      ToastUtils.showShort(
        getString(
          R.string.saved_in,
          path
        )
      )
    } catch (e: Exception) {
      ToastUtils.showLong(getString(R.string.error_load_failed))
    }
    // The catch swallows failures, so the indicator is dismissed on both the success and the error
    // path.
    dismissLoading()
  }

  private fun loadImageCoroutine(url: String, name: String): String? {
    // The event is recorded before the download, so it is tracked even when loading or saving then
    // fails.
    EventTracker.trackPhotoSave(this, url)
    val bitmap = Glide.with(this)
      .asBitmap()
      .load(url)
      .placeholder(
        android.R.drawable.progress_indeterminate_horizontal
      )
      .error(
        android.R.drawable.stat_notify_error
      ).submit().get()
    return saveBitmap(name, bitmap)
  }
}
