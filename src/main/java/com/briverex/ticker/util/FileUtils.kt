package com.briverex.ticker.util

import android.net.Uri
import java.io.File

object FileUtils {
    /**
     * The local file a stored "file:" image reference names, or null for anything else (a web
     * address, a plain path, nothing).
     */
    @JvmStatic
    fun resolveFile(image: String?): File? {
        if (image.isNullOrEmpty()) return null
        val uri = Uri.parse(image)
        val path = uri.path
        return if (uri.scheme == "file" && path != null) File(path) else null
    }
}
