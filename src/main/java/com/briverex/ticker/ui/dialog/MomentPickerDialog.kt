/*
 * Shows active moments for picking and, on confirm, hands the checked ones to a listener. With no
 * MomentType, a chip row of labels filters the list. With a type, the list is fixed to that type.
 * Constructor values are copied into PickMomentAdapter once in onCreate, and from then on the
 * adapter owns the check state that confirm reads.
 */
package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.util.ScreenUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.MomentPickerBinding
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.SpacingItemDecoration
import com.briverex.ticker.ui.adapter.PickMomentAdapter
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.gone
import com.briverex.ticker.util.ext.show

class MomentPickerDialog(
    context: Context,
    var checkedMoments: List<Moment>,
    var single: Boolean = true,
    val listener: OnMomentPickedListener? = null,
    val type: MomentType? = null,
    val allowEmpty: Boolean = false
) :
    Dialog(context, R.style.TransparentDialog) {

    /**
     * Assigned in onCreate, which the first show triggers, so anything touching binding needs the
     * dialog created first.
     */
    private lateinit var binding: MomentPickerBinding

    private val adapter: PickMomentAdapter by lazy { PickMomentAdapter() }


    fun interface OnMomentPickedListener {
        fun onMomentPicked(moments: List<Moment>)
    }

    private fun onConfirmClick(view: View) {
        // Sends the adapter's checked list, not the constructor's checkedMoments. A null listener
        // just closes the dialog.
        listener?.onMomentPicked(adapter.checkedMoments)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onLabelChecked(labels: List<Label>, group: ChipGroup, id: Int) {
        // Chip ids are label ids cut to Int, so the match applies the same toInt. The all chip's
        // id matches no label and falls through to the show-all branch.
        val label = labels.firstOrNull { it.id.toInt() == id }
        // No label chip matched, so show all moments
        if (label == null) {
            adapter.setList(MomentRepository.findActiveExceptTimeUsage().toMutableList())
        } else {
            adapter.setList(label.moments)
            if (label.moments.isEmpty()) {
                adapter.setEmptyView(R.layout.dialog_pick_moment_empty)
            }
        }
    }

    /**
     * This parameter shadows the constructor's type. It swaps the list and hides or shows the chip
     * row, but chips exist only if the constructor type was null. It reads binding, so the dialog
     * must already have been created.
     */
    fun showWithType(type: MomentType? = null) {
        if (type != null) {
            binding.groupLabel.gone()
            adapter.setList(MomentRepository.findActiveByType(type))
        } else {
            binding.groupLabel.show()
            adapter.setList(MomentRepository.findActiveExceptTimeUsage().toMutableList())
        }
        super.show()
    }

    /**
     * setCancelable(false) makes the default back handling skip cancel, so this dismiss is what
     * closes the dialog on back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MomentPickerBinding.inflate(LayoutInflater.from(context))
        setCancelable(false)
        setContentView(binding.root)

        adapter.checkedMoments.addAll(checkedMoments)
        adapter.single = single
        adapter.allowEmpty = allowEmpty
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(8.dpToPx()))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
        binding.btnCancel.setOnClickListener { onCancelClick(it) }

        // The all chip is added first and starts checked, matching the unfiltered list loaded
        // below.
        if (type == null) {
            Chip(context).apply {
                id = R.id.label_all
                text = context.getText(R.string.all)
                setChipBackgroundColorResource(R.color.button_secondary)
                isCloseIconVisible = false
                isCheckable = true
                isChecked = true
                setTextColor(ContextCompat.getColor(context, R.color.black_space_shuttle))
                binding.groupLabel.addView(this)
            }

            val labels = LabelRepository.getAllLabels()
            for (label in labels) {
                Chip(context).apply {
                    text = label.name
                    id = label.id.toInt()
                    tag = label.moments
                    setChipBackgroundColorResource(R.color.button_secondary)
                    isCloseIconVisible = false
                    isCheckable = true
                    setTextColor(ContextCompat.getColor(context, R.color.black_space_shuttle))
                    binding.groupLabel.addView(this)
                }
            }

            binding.groupLabel.setOnCheckedChangeListener { group, id -> onLabelChecked(labels, group, id) }

            // The empty view is set before the list, so an empty result shows the empty layout at
            // once.
            val moments = MomentRepository.findActiveExceptTimeUsage()
            if (moments.isEmpty()) {
                adapter.setEmptyView(R.layout.dialog_pick_moment_empty)
            }

            adapter.setList(moments.toMutableList())
        } else {
            binding.groupLabel.gone()

            adapter.addData(MomentRepository.findActiveByType(type))
        }

        val params = window?.attributes
        // This leaves a 32dp margin on each side. At 3x density, 32dp is 96px, so a 1080px screen
        // gives 1080 - 192 = 888px.
        params?.width = ScreenUtils.getScreenWidth() - 32.dpToPx() * 2
        window?.attributes = params
    }
}
