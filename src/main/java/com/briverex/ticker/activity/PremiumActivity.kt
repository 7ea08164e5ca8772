package com.briverex.ticker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.briverex.ticker.R
import com.briverex.ticker.api.result.AliResponse
import com.briverex.ticker.api.service.AliPayApi
import com.briverex.ticker.bean.model.PremiumModel
import com.briverex.ticker.databinding.PremiumActivityBinding
import com.briverex.ticker.databinding.PremiumFunctionDialogBinding
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.ui.adapter.PremiumPlanAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * The premium page: what membership unlocks, the plans the server sells and the user's premium.
 * A plan is bought by creating an AliPay order and handing it to the payment SDK; the premium is
 * then read back from the server, which alone keeps it.
 */
class PremiumActivity : BaseActivity2() {

    private val premiumModel: PremiumModel by inject()
    private val aliPayApi: AliPayApi by inject()
    private val planAdapter = PremiumPlanAdapter()
    private lateinit var binding: PremiumActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium)
        // The binding's fields follow the layout's ids in name order: featureIcon1 is img_close,
        // featureList is list_plans, benefitText3 is tv_info.
        binding.featureIcon1.setOnClickListener { finish() }
        binding.featureList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.featureList.adapter = planAdapter
        planAdapter.setOnItemClickListener { _, _, position -> planAdapter.checkedPlan = planAdapter.getItem(position) }
        binding.purchaseButton.setOnClickListener { purchase() }

        premiumModel.plans.observe(this) { plans ->
            planAdapter.setList(plans)
            plans.firstOrNull()?.let { planAdapter.checkedPlan = it }
        }
        premiumModel.premium.observe(this) { showPremium() }
        showPremium()
        lifecycleScope.launch {
            premiumModel.queryPlans()
            if (AccountServiceHolder.isLoggedIn) premiumModel.queryPremiumInfo()
        }
        showFeature(intent.getIntExtra(EXTRA_FEATURE, defaultFeature()))
    }

    private fun showPremium() {
        binding.benefitText3.text = when {
            !AccountServiceHolder.isLoggedIn -> getString(R.string.premium_sign_in_first)
            AccountServiceHolder.isPremium() -> getString(R.string.premium_member)
            else -> getString(R.string.premium_not_member)
        }
    }

    /** What the feature that sent the user here unlocks; the page itself lists them all. */
    private fun showFeature(feature: Int) {
        val message = when (feature) {
            fromLockScreen() -> R.string.premium_feature_lock_screen
            fromOverlapWindow() -> R.string.premium_feature_overlap
            sharedFeature() -> R.string.premium_feature_shortcut
            else -> return
        }
        val dialogBinding = PremiumFunctionDialogBinding.inflate(layoutInflater)
        dialogBinding.icon.setImageResource(R.drawable.icon_premium)
        AlertDialog.Builder(this).setView(dialogBinding.root).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    private fun purchase() {
        if (!AccountServiceHolder.isLoggedIn) {
            Toast.makeText(this, R.string.premium_sign_in_first, Toast.LENGTH_SHORT).show()
            return
        }
        val plan = planAdapter.checkedPlan.takeIf { plan -> planAdapter.data.any { it.id == plan.id } } ?: return
        lifecycleScope.launch {
            // The order comes back bare, not in the result envelope.
            val order = try {
                withContext(Dispatchers.IO) { aliPayApi.createOrder(plan.id) }
            } catch (e: Exception) {
                Toast.makeText(this@PremiumActivity, R.string.fail_to_connect_host, Toast.LENGTH_SHORT).show()
                return@launch
            }
            pay(order)
        }
    }

    private suspend fun pay(order: AliResponse) {
        val payResult = withContext(Dispatchers.IO) { PayTask(this@PremiumActivity).payV2(order.orderInfo, true) }
        val paid = payResult["resultStatus"] == "9000"
        Toast.makeText(this, if (paid) R.string.premium_paid else R.string.premium_unpaid, Toast.LENGTH_SHORT).show()
        premiumModel.queryPremiumInfo()
    }

    companion object {
        private const val EXTRA_FEATURE = "feature"

        /** The feature that sent the user here, passed as an extra. */
        fun defaultFeature() = 0

        fun fromLockScreen() = 1

        fun fromOverlapWindow() = 2

        fun sharedFeature() = 3

        fun callActivity(context: Context, feature: Int = defaultFeature()) {
            val intent = Intent(context, PremiumActivity::class.java).putExtra(EXTRA_FEATURE, feature)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** A feature only members have: opens this page for it. */
        fun Context.showFeature(feature: Int) = callActivity(this, feature)

        /** Explains how to unlock a feature: the positive button runs unlock, the other opens this page. */
        fun Context.showFeature(feature: Int, @StringRes message: Int, unlock: () -> Unit) {
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> unlock() }
                .setNeutralButton(R.string.upgrade_premium) { _, _ -> callActivity(this, feature) }
                .show()
        }
    }
}
