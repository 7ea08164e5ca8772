/*
 * Shows a moment's card and keeps it in step with the store. The "birthday" argument picks which
 * of two layouts is inflated, and exactly one binding is set in onCreateView. Each store change
 * from BaseMomentFragment is pushed into that binding at once. The countdown starts and stops with
 * onResume and onPause.
 */
package com.briverex.ticker.ui.moment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.briverex.ticker.activity.ShareActivity
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.FragmentAnniversaryBinding
import com.briverex.ticker.databinding.FragmentBirthdayBinding
import com.briverex.ticker.ui.text.CountdownView
import com.briverex.ticker.util.ext.dpToPx

/**
 * The moment's card on its page: fragment_birthday for a birthday, fragment_anniversary for the
 * other types. The bindings draw the count; the running count ticks while the page is resumed.
 */
class MomentCardFragment : BaseMomentFragment() {
    private var anniversaryBinding: FragmentAnniversaryBinding? = null
    private var birthdayBinding: FragmentBirthdayBinding? = null
    /**
     * The MomentStyle shared with the activity, so this card and TopMenuFragment use the same
     * colours.
     */
    private val mDetailViewModel by activityViewModels<MomentStyle>()

    companion object {
        fun newInstance(momentId: Long, type: MomentType): MomentCardFragment {
            val fragment = MomentCardFragment()
            fragment.arguments = Bundle().apply {
                putLong("id", momentId)
                // Only the birthday-or-not flag is kept, because that is all onCreateView needs to
                // pick a layout.
                putBoolean("birthday", type == MomentType.BIRTHDAY)
            }
            return fragment
        }
    }

    private val countdownView: CountdownView
        get() = birthdayBinding?.countdownView ?: anniversaryBinding!!.countdownView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (requireArguments().getBoolean("birthday")) {
            val binding = FragmentBirthdayBinding.inflateAttach(inflater, container, false)
            binding.imageBack.setOnClickListener { requireActivity().finish() }
            // Shares the moment named by this fragment's own "id" argument.
            binding.imageShare.setOnClickListener { ShareActivity.start(requireContext(), requireArguments().getLong("id")) }
            birthdayBinding = binding
            return binding.root
        }
        val binding = FragmentAnniversaryBinding.inflate(inflater, container, false)
        binding.pickerItem = mDetailViewModel
        anniversaryBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts 8dp between the countdown's items on the left and the right.
        countdownView.setItemMargins(8.dpToPx(), 0, 8.dpToPx(), 0)
    }

    override fun onChanged(momentList: List<Moment>) {
        super.onChanged(momentList)
        // An empty list, as after a deletion, leaves the last shown moment in place.
        val moment = moment ?: return
        // Only one of the two bindings is non-null, so only that one gets the moment.
        birthdayBinding?.moment = moment
        anniversaryBinding?.moment = moment
        (birthdayBinding ?: anniversaryBinding)!!.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()
        // The running count ticks only while the page is resumed.
        countdownView.onResume()
    }

    override fun onPause() {
        super.onPause()
        countdownView.onPause()
    }
}
