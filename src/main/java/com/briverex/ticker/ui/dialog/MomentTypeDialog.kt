package com.briverex.ticker.ui.dialog

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.databinding.MomentTypeDialogBinding

/** Bottom sheet of dialog_moment_type: picks the type of a new moment and hands it on. */
class MomentTypeDialog(context: Context, private val onTypeSelected: (MomentType) -> Unit) : BottomSheetDialog(context) {

    val binding: MomentTypeDialogBinding by lazy { MomentTypeDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.optionText.animateText(context.getString(R.string.add_moment))
        // Field names follow the binding's argument order: layout 1 is btn_anniversary, 2
        // btn_birthday, 3 btn_countdown, 4 btn_time_progress, 5 btn_time_usage; icon 1 btn_close.
        mapOf(
            binding.optionLayout1 to MomentType.ANNIVERSARY,
            binding.optionLayout2 to MomentType.BIRTHDAY,
            binding.optionLayout3 to MomentType.COUNTDOWN,
            binding.optionLayout4 to MomentType.TIME_PROGRESS,
            binding.optionLayout5 to MomentType.TIME_USAGE
        ).forEach { (view, type) ->
            view.setOnClickListener {
                dismiss()
                onTypeSelected(type)
            }
        }
        binding.optionIcon1.setOnClickListener { dismiss() }
    }
}
