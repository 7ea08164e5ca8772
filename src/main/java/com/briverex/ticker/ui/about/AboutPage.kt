/*
 * Setters return the page so calls can be chained, and they only record values; views are built
 * when create is called, so items added later do not reach a page already created. create inflates
 * about_page and colours the background and text from the night-mode flag. It then adds one
 * about_item row per item, in the order the items were added.
 */
package com.briverex.ticker.ui.about

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.briverex.ticker.R

/**
 * Builds the about screen: an image on top, the added items in order, and the agreement and
 * privacy links (txt_user_policy, txt_privacy) at the bottom for the caller to wire.
 */
class AboutPage(private val context: Context?) {
    private val items = mutableListOf<AboutItem>()
    private var nightMode = false
    private var image = 0

    fun setNightMode(nightMode: Boolean): AboutPage {
        this.nightMode = nightMode
        return this
    }

    fun setImage(image: Int): AboutPage {
        this.image = image
        return this
    }

    fun addItem(item: AboutItem): AboutPage {
        items.add(item)
        return this
    }

    fun create(): View {
        // create needs a non-null context, while the setters work without one.
        val context = context!!
        val inflater = LayoutInflater.from(context)
        val page = inflater.inflate(R.layout.about_page, null)
        val textColor = if (nightMode) Color.WHITE else Color.DKGRAY
        page.setBackgroundColor(if (nightMode) Color.BLACK else Color.WHITE)
        page.findViewById<ImageView>(R.id.img_about).setImageResource(image)
        val container = page.findViewById<LinearLayout>(R.id.layout_about_items)
        items.forEach { item ->
            val row = inflater.inflate(R.layout.about_item, container, false)
            row.findViewById<ImageView>(R.id.img_about_item).apply {
                setImageResource(item.icon)
                // A colour of zero counts as no tint, so the icon keeps its own colours.
                if (item.iconColor != 0) setColorFilter(item.iconColor)
            }
            row.findViewById<TextView>(R.id.tv_about_item).apply {
                text = item.title
                setTextColor(textColor)
            }
            val intent = item.intent
            // A listener takes precedence over an intent. With neither, no click handler is set on
            // the row.
            if (item.onClickListener != null) {
                row.setOnClickListener(item.onClickListener)
            } else if (intent != null) {
                row.setOnClickListener {
                    // If no activity can handle the intent, the exception is caught and the tap
                    // does nothing.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
            container.addView(row)
        }
        return page
    }
}
