package com.briverex.ticker.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.MomentListBinding
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.ui.dialog.AgreeLicenseDialog
import com.briverex.ticker.ui.account.showAccountHeader
import com.briverex.ticker.ui.fragment.SettingsFragment
import com.briverex.ticker.util.ext.eventDateText
import com.briverex.ticker.util.ext.openMoment
import com.briverex.ticker.util.ext.sortMomentsByPreference
import org.joda.time.LocalDate

/** The launcher screen: the home moments list; a tap opens the moment, the add icon the
 * add screen, the labels icon the labels, the settings icon the settings. */
class MainActivity : BaseActivity2() {

    private lateinit var binding: MomentListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_moment_list)
        binding.titleView.text = LocalDate.now().toString("yyyy-MM-dd")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.addButton.setOnClickListener { startActivity(Intent(this, AddActivity::class.java)) }
        binding.moreButton.setOnClickListener { startActivity(Intent(this, EventListActivity::class.java)) }
        binding.iconView.setOnClickListener {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SettingsFragment.newInstance(), SettingsFragment.KEY)
                .addToBackStack(null)
                .commit()
        }
        // First start: the licence agreement; disagreeing closes the app.
        if (!preferences.getBoolean(KEY_LICENSE_AGREED, false)) AgreeLicenseDialog(this, object : AgreeLicenseDialog.AgreementListener {
            override fun onAgreementResult(agreed: Boolean) = if (agreed) preferences.edit().putBoolean(KEY_LICENSE_AGREED, true).apply() else finish()
        }).show()
    }

    override fun onResume() {
        super.onResume()
        showAccountHeader(findViewById(R.id.tv_nick))
        val moments = MomentRepository.findTimeUsage().toMutableList()
        moments.sortMomentsByPreference(this)
        binding.emptyLayout.titleView.setText(R.string.no_moments)
        binding.emptyLayout.root.visibility = if (moments.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.adapter = MomentsAdapter(moments)
    }

    companion object {
        private const val KEY_LICENSE_AGREED = "key_license_agreed"
    }

    private class MomentsAdapter(val moments: List<Moment>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun getItemCount() = moments.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val moment = moments[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = moment.name
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = moment.eventDateText()
            holder.itemView.setOnClickListener { moment.openMoment(it.context) }
        }
    }
}
