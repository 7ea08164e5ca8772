/*
 * Lists numeral typefaces and applies the one the user taps. A free font, or any font for a
 * premium account, is applied at once. Any other font goes through ensureFontUnlocked: it runs the
 * pending action at once if the font was applied before, shows a FontUnlockDialog while a prefs
 * flag is still true, or else launches UtilsTransActivity, whose ActionCallback runs the action
 * when onAdDismissed fires. Applying a font sets FontCache's currentTypeface, then saveTypeface
 * records it in prefs, logs an analytics event and refreshes the list.
 */
package com.briverex.ticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.MobclickAgent
import com.briverex.ticker.R
import com.briverex.ticker.databinding.FragmentFontsBinding
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.ui.adapter.FontAdapter
import com.briverex.ticker.ui.dialog.FontUnlockDialog
import com.briverex.ticker.util.FontCache
import com.briverex.ticker.util.ad.UtilsTransActivity
import java.util.ArrayList
import java.util.HashMap

class NumeralsFontFragment : BaseFragment() {

    private lateinit var mBinding: FragmentFontsBinding
    val adapter: FontAdapter = FontAdapter()

    companion object {

        // Callers set FontCache's currentTypeface before calling this, so this only persists and
        // logs the choice.
        private fun applyTypeface(fragment: NumeralsFontFragment, typefaceName: String) {
            fragment.saveTypeface(typefaceName)
        }

        private fun onFontItemClick(
            fontWrappers: MutableList<FontAdapter.FontItem>,
            fragment: NumeralsFontFragment,
            quickAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {

            // The click position indexes the same list that onViewCreated passed to
            // adapter.addData, so row and item line up.
            fontWrappers[position].let {
                // Premium accounts skip the unlock check for locked fonts too, and unlike the
                // unlock path they get no success message.
                if (it.isFree || AccountServiceHolder.getInstance().isPremium()) {
                    FontCache.getInstance().currentTypeface = it.typeface()
                    applyTypeface(fragment, it.typefaceName())
                } else {
                    // Locked fonts for non-VIP users go through the unlock flow first
                    fragment.ensureFontUnlocked(it.typefaceName()) {
                        // This block is deferred: it runs at once, after the dialog's action path,
                        // or from ActionCallback, depending on ensureFontUnlocked.
                        FontCache.getInstance().currentTypeface = it.typeface()
                        applyTypeface(fragment, it.typefaceName())
                        fragment.showMessage(R.string.setting_succeed)
                    }
                }
            }


        }

        // Clears the dialog flag, then re-enters ensureFontUnlocked, so the second pass skips the
        // dialog and falls through to UtilsTransActivity unless the font is already unlocked.
        private fun onIgnoreAndContinue(
            fontUpgradeDialog: FontUnlockDialog,
            fragment: NumeralsFontFragment,
            typefaceName: String,
            action: () -> Unit,
            view: View
        ) {
            fontUpgradeDialog.dismiss()
            // apply() updates the in-memory prefs at once, so the recursive check on the next line
            // already reads false even though the disk write is asynchronous.
            fragment.prefs().edit().putBoolean("Tiev5eem6doo", false).apply()
            fragment.ensureFontUnlocked(typefaceName, action)
        }
    }

    /**
     * The checks run in order: already unlocked, then dialog flag, then the transparent activity,
     * so exactly one path handles the action.
     */
    private fun ensureFontUnlocked(typefaceName: String, action: () -> Unit) {
        // saveTypeface stores true under the typeface name, so a font applied once skips the whole
        // unlock flow later; an unknown name reads as false.
        if (prefs().getBoolean(typefaceName, false)) {
            action.invoke()
        } else if (prefs().getBoolean("Tiev5eem6doo", true)) {
            requireContext().let {
                FontUnlockDialog(it).apply {
                    setAction(getString(R.string.ignore_and_continue)) {
                        onIgnoreAndContinue(this, this@NumeralsFontFragment, typefaceName, action, it)
                    }
                }.show()
            }
        } else {
            // The action is not run here; ActionCallback holds it until onAdDismissed is called.
            UtilsTransActivity.launch(requireActivity(), null, ActionCallback(action))
        }
    }

    private fun saveTypeface(typefaceName: String) {

        // Both entries go through one editor, so a single apply writes them together.
        with(prefs().edit()) {
            putString("Ab0kiphi", typefaceName)
            // This entry is the one ensureFontUnlocked reads, which makes the font permanently
            // unlocked once applied.
            putBoolean(typefaceName, true)
            apply()
        }

        MobclickAgent.onEvent(requireContext(),
            "CHANGE_NUMERALS_TYPEFACE", HashMap<String, String>().apply {
                put("typeface", typefaceName)
            }
        )

        // Rebinds every row after the prefs change, since the selected font may differ from the
        // one rows were drawn with.
        adapter.notifyDataSetChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentFontsBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FontCache.getInstance().preloadAll()
        val fontWrappers: MutableList<FontAdapter.FontItem> = ArrayList()
        fontWrappers.add(FontAdapter.FontItem("-1", 0, true))
        fontWrappers.add(FontAdapter.FontItem("fonts/futura_book.ttf", 1, true))
        fontWrappers.add(FontAdapter.FontItem("fonts/zcool_kuaile.ttf", 2, true))
        fontWrappers.add(FontAdapter.FontItem("fonts/shadows_into_light.ttf", 3, true))
        fontWrappers.add(FontAdapter.FontItem("fonts/shadows_into_light_two.ttf", 4, true))
        fontWrappers.add(FontAdapter.FontItem("fonts/nixie_one.ttf", 5, true))
        fontWrappers.add(FontAdapter.FontItem("fonts/orbitron.ttf", 6, true))

        fontWrappers.add(FontAdapter.FontItem("fonts/digital_7_mono.ttf", 7, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/fried_churros.ttf", 8, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/major_mono_display.ttf", 8, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/faster_one.ttf", 9, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/permanent_marker.ttf", 10, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/zilla_slab_highlight.ttf", 11, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/vibes.ttf", 12, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/balsamiq_sans.ttf", 13, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/ribeye_marrow.ttf", 14, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/vast_shadow.ttf", 15, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/monoton.ttf", 17, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/monofett.ttf", 18, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/oldenburg.ttf", 19, false))
        fontWrappers.add(FontAdapter.FontItem("fonts/timeburner_bold.ttf", 20, false))

        mBinding.fontList.layoutManager = LinearLayoutManager(requireContext())

        // The adapter is created once with the fragment and can outlive its view, so without this
        // clear a recreated view would append a second copy of the list.
        adapter.data.clear()
        mBinding.fontList.adapter = adapter

        adapter.addData(fontWrappers)
        // The listener captures this local list, which is what onFontItemClick indexes into.
        adapter.setOnItemClickListener { quickAdapter, itemView, position ->
            onFontItemClick(fontWrappers, this, quickAdapter, itemView, position)
        }
    }

    override fun onEmptyCallback() {
    }

    // Runs the pending action once the transparent activity reports back
    class ActionCallback(private val action: () -> Unit) : UtilsTransActivity.ActivityCallback() {
        override fun onAdDismissed() {
            // The superclass handling runs first, then the deferred font action.
            super.onAdDismissed()
            action.invoke()
        }
    }

}
