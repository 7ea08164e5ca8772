/*
 * A bottom sheet for choosing a page background. It holds a one-page pager whose page is a
 * six-column grid of colour swatches, plus a button for media. Both the swatches and the button
 * dismiss the sheet before calling their callback, so a caller that opens another screen does so
 * with the sheet already gone.
 */
package com.briverex.ticker.ui.moment

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.R
import com.briverex.ticker.databinding.DialogBackgroundSettingsBinding
import com.briverex.ticker.databinding.FragmentColorBinding
import com.briverex.ticker.util.ext.dpToPx
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The background chooser of a moment's page (dialog_background_settings): its colour page
 * (fragment_color) hands a tapped colour to [onColor]; the button opens the pictures and videos
 * with [onMedia].
 */
class BackgroundSettingsDialog(
    context: Context,
    private val onColor: (Int) -> Unit,
    private val onMedia: () -> Unit
) : BottomSheetDialog(context) {
    val binding: DialogBackgroundSettingsBinding = DialogBackgroundSettingsBinding.inflate(LayoutInflater.from(context))
    /**
     * The theme's progress colours with one dark swatch added at the end, so black_space_shuttle
     * is always the last square.
     */
    private val colors = context.resources.getIntArray(R.array.time_progress_colors).toList() +
        ContextCompat.getColor(context, R.color.black_space_shuttle)

    init {
        setContentView(binding.root)
        binding.viewPager.adapter = PageAdapter()
        // There is a single page, so the one tab is always titled page_color.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, _ -> tab.setText(R.string.page_color) }.attach()
        // The image view works as a close button and calls no callback.
        binding.imageView.setOnClickListener { dismiss() }
        binding.button.setOnClickListener {
            dismiss()
            onMedia()
        }
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private inner class PageAdapter : RecyclerView.Adapter<Holder>() {
        /**
         * A single page, built in full in onCreateViewHolder, which is why onBindViewHolder has
         * nothing to do.
         */
        override fun getItemCount() = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val page = FragmentColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            page.hintView.setText(R.string.page_color_hint)
            // Six swatches per row: a default list of 13 colours fills two rows and leaves one
            // swatch on a third.
            page.recyclerView.layoutManager = GridLayoutManager(parent.context, 6)
            page.recyclerView.adapter = ColorAdapter()
            return Holder(page.root)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {}
    }

    private inner class ColorAdapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = colors.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(View(parent.context).apply {
            // Each swatch is a plain 40dp square with 8dp space above and to its left.
            layoutParams = ViewGroup.MarginLayoutParams(40.dpToPx(), 40.dpToPx()).apply { setMargins(8.dpToPx(), 8.dpToPx(), 0, 0) }
        })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.itemView.background = ColorDrawable(colors[position])
            holder.itemView.setOnClickListener {
                dismiss()
                // Passes the ARGB colour value itself, not its position in the list.
                onColor(colors[position])
            }
        }
    }
}
