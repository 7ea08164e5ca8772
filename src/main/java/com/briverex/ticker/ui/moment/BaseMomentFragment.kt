package com.briverex.ticker.ui.moment

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Moment_
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.eventDateText
import com.briverex.ticker.util.ext.hasPermission
import com.briverex.ticker.util.ext.requestPermission
import io.objectbox.android.ObjectBoxLiveData

/**
 * A part of a moment's screen. It follows the moment named by the "id" argument in the store:
 * [moment] is its latest saved state, and [onChanged] runs on every change.
 */
abstract class BaseMomentFragment : Fragment(), Observer<List<Moment>> {
    var moment: Moment? = null

    /** The host's sliding panel as last reported with [onPanelSlide]; null until then. */
    var panelState: PanelState? = null

    class PanelState(val isExpanded: Boolean)

    val sharedPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val id = requireArguments().getLong("id")
        ObjectBoxLiveData(DBBox.momentBox.query().equal(Moment_.id, id).build()).observe(viewLifecycleOwner, this)
    }

    override fun onChanged(momentList: List<Moment>) {
        moment = momentList.firstOrNull()
    }

    open fun onPanelSlide(rotation: Int, currentAngle: Float) {}

    open fun onRotationChanged(rotation: Int, currentAngle: Float) {}

    open fun onPanelHidden() {}

    open fun onRefresh() {}

    fun expandedPadding(): Int = 16.dpToPx()

    fun collapsedPadding(): Int = 8.dpToPx()

    /** Shows the moment's countdown in the host's date line. */
    fun refreshCountdown() {
        activity?.findViewById<TextView>(R.id.tv_date)?.text = moment!!.eventDateText()
    }

    /** True when [permission] is granted; otherwise asks for it with [requestCode] and returns false. */
    fun requestPermission(activity: Activity, requestCode: Int, permission: String): Boolean {
        if (activity.hasPermission(permission)) return true
        activity.requestPermission(permission, requestCode)
        return false
    }
}
