/*
 * Loads media of one type from MediaApi into a three-column grid and gates a picked item behind
 * premium or ad checks before running the caller's action. loadMedia fetches 9:16 items off the
 * main thread and appends each to mediaAdapter, clearing the premium and ad flags for premium
 * accounts. Subclasses pass a picked item to runAfterMediaCheck: premium-only items open
 * upgradeDialog, ad items go through runAfterUpgradeCheck, and the rest run at once.
 * finishWithMedia hands the url and type back to the host activity as its result and closes it.
 */
package com.briverex.ticker.ui.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.R
import com.briverex.ticker.api.result.Media
import com.briverex.ticker.api.result.enums.MediaRatio
import com.briverex.ticker.api.result.enums.MediaType
import com.briverex.ticker.api.service.MediaApi
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.ui.GridSpacingItemDecoration
import com.briverex.ticker.ui.adapter.MediaAdapter
import com.briverex.ticker.ui.dialog.PremiumTipDialog
import com.briverex.ticker.util.ad.UtilsTransActivity
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.networkRequest
import com.briverex.ticker.util.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get

open class MediaFragment : BaseFragment() {

    protected val mediaAdapter: MediaAdapter by lazy { MediaAdapter() }

    private val mediaApi: MediaApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get<MediaApi>()
    }
    /**
     * Built once on first use and reused for every premium item, so the fragment must be attached
     * by then.
     */
    protected val upgradeDialog by lazy { PremiumTipDialog(requireContext(), R.string.premium_motion_bg) }

    protected fun loadMedia(mediaType: MediaType) {
        // The request block runs only while the lifecycle is at least STARTED and is suspended
        // otherwise.
        lifecycleScope.launchWhenStarted {
            networkRequest({
                withContext(Dispatchers.IO) {
                    mediaApi.getMedia(mediaType, MediaRatio.RATIO_9_16)
                }
            }, { r ->
                r.data.forEach {
                    // Clearing both flags here lets runAfterMediaCheck take its else branch for
                    // premium users, so they see neither the dialog nor an ad.
                    if (AccountServiceHolder.getInstance().isPremium()) {
                        it.adRequired = false
                        it.premiumRequired = false
                    }
                    mediaAdapter.addData(it)
                }
            })
        }
    }

    protected fun runAfterUpgradeCheck(mediaName: String, action: () -> Unit) {
        // A true preference stored under the media name skips every check.
        if (prefs().getBoolean(mediaName, false)) {
            action.invoke()
            return
        }
        // The flag defaults to true, so the first ad item shows the tip. Choosing ignore writes
        // false and recurses, and the second pass then takes the ad branch.
        if (prefs().getBoolean("Daexieceij9o", true)) {
            val dialog =
                PremiumTipDialog(requireContext(), R.string.premium_upgrade_tip_video)
            dialog.setNegativeButton(getString(R.string.ignore_and_continue)) {
                dialog.dismiss()
                prefs().edit {
                    putBoolean("Daexieceij9o", false)
                }
                runAfterUpgradeCheck(mediaName, action)
            }.show()
        } else {
            UtilsTransActivity.launch(
                requireActivity(),
                null,
                object : UtilsTransActivity.ActivityCallback() {
                    // The action runs only after the ad is closed, not when it launches.
                    override fun onAdDismissed() {
                        super.onAdDismissed()
                        action.invoke()
                    }
                })
        }
    }

    /** A premium media asks for the upgrade; one with an ad runs [action] after runAfterUpgradeCheck. */
    protected fun runAfterMediaCheck(media: Media, action: () -> Unit) = when {
        // Premium is tested first, so an item with both flags set shows only the upgrade dialog.
        // Comparing with == true treats null as false.
        media.premiumRequired == true -> upgradeDialog.show()
        media.adRequired == true -> runAfterUpgradeCheck(media.url, action)
        else -> action()
    }

    private var watchingAdMedia: Media? = null

    protected fun finishWithMedia(url: String, media: Media) {
        // The result is set before finish so the caller receives the "url" extra and the "type"
        // extra, which holds the enum name.
        requireActivity().setResult(RESULT_OK, Intent().apply {
            putExtra("url", url)
            putExtra("type", media.type.name)
        })
        requireActivity().finish()
        // finish only schedules the close, so requireContext still works here.
        EventTracker.track(requireContext(), media, AccountServiceHolder.getInstance().currentUser())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_media, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The "url" key is written only when an item is set.
        watchingAdMedia?.let {
            outState.putString("url", it.url)
        }
    }

    override fun onBindData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The span count of 3 must match the 3 passed to GridSpacingItemDecoration below.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = mediaAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .addItemDecoration(GridSpacingItemDecoration(3, 8.dpToPx(), false))
    }
}
