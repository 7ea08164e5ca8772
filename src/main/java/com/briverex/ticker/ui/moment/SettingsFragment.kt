/*
 * The picker's settings page, with two buttons. One picks a picture on the phone, copies it into
 * the app's files off the main thread, then returns its path and type. The other returns an empty
 * result meaning "use the moment's own picture". Both set RESULT_OK and finish the host activity.
 */
package com.briverex.ticker.ui.moment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MediaType
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The media picker's settings page: a picture from this phone (copied into the app's files) or
 * the moment's own picture, handed back as the picker's other pages hand theirs ("url", "type").
 */
class SettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(MaterialButton(requireContext()).apply {
            setText(R.string.page_phone_picture)
            setOnClickListener {
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE)
            }
        })
        layout.addView(MaterialButton(requireContext()).apply {
            setText(R.string.page_default_background)
            // An Intent with no "url" extra is how the caller is told to use the moment's own
            // picture.
            setOnClickListener { finishWith(Intent()) }
        })
        return layout
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, another request code or a missing Uri leaves the page open and changes
        // nothing.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || uri == null) return
        // The current time in milliseconds names the copy. It always gets a .jpg name whatever the
        // picked format is.
        val file = File(requireContext().filesDir, "pictures/${System.currentTimeMillis()}.jpg")
        lifecycleScope.launch {
            // The folder is created and the bytes copied on the IO dispatcher, so a large picture
            // doesn't block the UI.
            withContext(Dispatchers.IO) {
                file.parentFile!!.mkdirs()
                requireContext().contentResolver.openInputStream(uri)!!.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
            }
            // Runs back on the main thread once the copy has finished, so the path handed back
            // points to a complete file.
            finishWith(Intent().putExtra("url", file.path).putExtra("type", MediaType.PICTURE.name))
        }
    }

    private fun finishWith(data: Intent) {
        // The result must be set before finish, or the caller sees it as cancelled.
        requireActivity().setResult(RESULT_OK, data)
        requireActivity().finish()
    }

    companion object {
        /**
         * The code that onActivityResult matches to recognise its own picture request.
         */
        private const val REQUEST_PICTURE = 812
    }
}
