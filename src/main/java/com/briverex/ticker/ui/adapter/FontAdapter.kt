package com.briverex.ticker.ui.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.briverex.ticker.R
import com.briverex.ticker.util.FontCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The numerals fonts: each row shows sample digits in its font, marks the chosen one, and dims a
 * font that is neither free nor unlocked (its name stored as true).
 */
class FontAdapter : BaseQuickAdapter<FontAdapter.FontItem, BaseViewHolder>(R.layout.item_font) {

    class FontItem(private val path: String, val index: Int, val isFree: Boolean) {
        fun typefaceName() = path

        fun typeface(): Typeface? = FontCache.getInstance().loadTypeface(path)
    }

    override fun convert(holder: BaseViewHolder, item: FontItem) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val selected = prefs.getString("Ab0kiphi", FontCache.DEFAULT) == item.typefaceName()
        val unlocked = item.isFree || prefs.getBoolean(item.typefaceName(), false)
        holder.getView<TextView>(R.id.tv_preview).apply {
            typeface = item.typeface() ?: Typeface.DEFAULT
            text = if (selected) "0123456789  ✓" else "0123456789"
            alpha = if (unlocked) 1f else 0.5f
        }
    }
}
