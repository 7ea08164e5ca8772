package com.briverex.ticker.ui.focus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.briverex.ticker.R
import com.briverex.ticker.activity.BaseActivity2
import com.briverex.ticker.databinding.ActivityFocusBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.util.ext.eventDateText

/** The focus screen of a time-usage moment: its name, date and the totals of its time spans. */
class FocusActivity : BaseActivity2() {

    private val viewModel by viewModels<FocusDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityFocusBinding>(this, R.layout.activity_focus)
        val moment = MomentRepository.findById(intent.getLongExtra("id", -1))
        if (moment == null) {
            finish()
            return
        }
        title = moment.name
        viewModel.load(moment.id)
        binding.lifecycleOwner = this
        binding.moment = moment
        binding.focusState = viewModel
        binding.titleText.text = moment.eventDateText()
    }

    companion object {
        fun start(context: Context, id: Long) {
            val intent = Intent(context, FocusActivity::class.java).putExtra("id", id)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
