/*
 * Gives subclasses one place to run setup after the view exists. onViewCreated calls onBindData
 * and then onReady, so a subclass that overrides onViewCreated must call super to get them.
 */
package com.briverex.ticker.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager

/**
 * Base of the app's fragments: the attached context, the app's default preferences, and hooks
 * that run once the view is created.
 */
abstract class BaseFragment : Fragment() {
    /**
     * Set in onAttach; because it is lateinit, reading it before attach throws.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindData()
        onReady()
    }

    fun hostActivity(): FragmentActivity = requireActivity()

    /**
     * Each call looks up the default preferences again, and preferences returns the same result.
     */
    fun prefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

    fun preferences() = prefs()

    /**
     * Needs the fragment attached, since requireContext throws otherwise.
     */
    fun callActivity(activity: Class<out Activity>) =
        startActivity(Intent(requireContext(), activity))

    fun showMessage(@StringRes message: Int) =
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    open fun onBindData() {}

    open fun onEmptyCallback() {}

    open fun onReady() {}
}
