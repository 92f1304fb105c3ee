/*
 * Lists the agreements for a report and lets the user open each one or move on to authentication.
 * initViews reads "code" and "id" from the intent, and each onResume asks the view model for the
 * agreements when both are usable. onObserve collects the view model's state, keeps only
 * ThreeAgreementBean items and pushes them to the adapter. Tapping a row opens the detail screen
 * with the same code and id. Another click handler starts ReportingAuthenticationActivity with the
 * report id.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ThreeAgreementBean
import cn.solmeza.tanxian.app.databinding.ActivityReportingConfirmationAgreementBinding
import cn.solmeza.tanxian.app.ui.adapter.ReportingConfirmationAgreementAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.ReportingAgreementClickListener

@AndroidEntryPoint
class ReportingConfirmationAgreementActivity : Hilt_ReportingConfirmationAgreementActivity<ActivityReportingConfirmationAgreementBinding, ReportingPostSubmitViewModel>() {

    /**
     * Casts the base class's view model on each access; getViewModelClass tells the base which
     * type to create.
     */
    private val viewModel get() = getViewModel() as ReportingPostSubmitViewModel

    override fun getViewModelClass() = ReportingPostSubmitViewModel::class.java
    @JvmField
    var reportId = defaultId
    val adapter = ReportingConfirmationAgreementAdapter()
    @JvmField
    var loaded = false
    @JvmField
    var agreements: List<ThreeAgreementBean> = emptyList()
    var agreementCode: String = ""

    override fun isAdventureRecordMenu(): Boolean = true

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiStateFlow.collect { state ->
                agreements = state.agreements.filterIsInstance<ThreeAgreementBean>()
                adapter.replaceItems(agreements)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A blank code or an id of 0 skips the request. Loading on every resume refreshes the list
        // after returning from a detail screen.
        if (agreementCode.isNotBlank() && reportId > defaultId) {
            viewModel.loadAgreements(reportId, agreementCode)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityReportingConfirmationAgreementBinding =
        ActivityReportingConfirmationAgreementBinding.inflate(inflater)

    override fun initViews() {
        agreementCode = intent.getStringExtra("code").orEmpty()
        reportId = intent.getIntExtra("id", defaultId)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.f.setTitle(getString(R.string.reporting_confirmation_agreement_title))
        binding.f.setStatusBarInsetEnabled(true)
        binding.e.layoutManager = LinearLayoutManager(this)
        // Turning off the item animator means each replaceItems swap redraws at once, with no
        // change animations.
        binding.e.itemAnimator = null
        binding.e.adapter = adapter
        // Row clicks reach openAgreement, which passes on the code, the id and the tapped bean.
        adapter.listener = ::openAgreement
        binding.d.isChecked = false
        binding.d.setOnClickListener(ReportingAgreementClickListener(this, 2))
        binding.b.setOnClickListener {
            startActivity(Intent(this, ReportingAuthenticationActivity::class.java).putExtra("id", reportId))
        }
        // Continues only when every agreement is confirmed and the box is checked.
        binding.c.setOnClickListener(ReportingAgreementClickListener(this, 1))
    }

    private fun openAgreement(item: ThreeAgreementBean) {
        startActivity(
            Intent(this, ReportingProtocolDetailsActivity::class.java)
                .putExtra("code", agreementCode)
                .putExtra("id", reportId)
                .putExtra("ThreeAgreementBean", item)
        )
    }

    companion object {
        const val defaultId = 0
    }
}
