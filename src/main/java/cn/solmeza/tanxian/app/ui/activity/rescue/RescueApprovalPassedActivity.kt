/*
 * Shows a rescuer's approval-passed screen and opens a one-time login tip the first time this
 * screen runs for a given leader id. onResume asks the view model to reload its data. onObserve
 * collects uiState to fill the name, date and code views, and keeps the latest info and approval
 * date text in fields. A ShowNotice event then builds a notice dialog from those fields, so the
 * dialog only carries real values after at least one state has been collected.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import cn.solmeza.tanxian.app.data.model.RescueAgreementContent
import cn.solmeza.tanxian.app.data.model.RescueDateFormatter
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean
import cn.solmeza.tanxian.app.databinding.ActivityRescueApprovalPassedBinding
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueNoticeDialogFragment
import cn.solmeza.tanxian.app.ui.viewmodel.RescueApprovalEvent
import cn.solmeza.tanxian.app.ui.viewmodel.RescueApprovalPassedViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.RescueClickListener

@AndroidEntryPoint
class RescueApprovalPassedActivity :
    Hilt_RescueApprovalPassedActivity<ActivityRescueApprovalPassedBinding, RescueApprovalPassedViewModel>() {

    @Inject
    lateinit var sessionManager: SessionManager


    /**
     * Replaced on every uiState emission and read later when the notice dialog arguments are
     * built.
     */
    var rescuerInfo: RescuerInfoBean = RescuerInfoBean()
    /**
     * Holds the latest approvalDateText for parseContent, and stays empty until the first state
     * arrives.
     */
    private var agreementSign: String = ""

    /**
     * Casts the base class's view model, which is expected to be an instance of the class that
     * getViewModelClass returns.
     */
    private val viewModel get() = getViewModel() as RescueApprovalPassedViewModel

    override fun getViewModelClass() = RescueApprovalPassedViewModel::class.java

    override fun isAdventureRecordMenu(): Boolean = true

    override fun preCreate() {
         val transparentSystemBar = android.graphics.Color.TRANSPARENT
        window.statusBarColor = transparentSystemBar
        setLightStatusBar(false)
    }



    override fun createBinding(inflater: LayoutInflater) =
        ActivityRescueApprovalPassedBinding.inflate(inflater)

    override fun initViews() {
        // 从 SharedPreferences 读取 key 为审核通过的提示语
        val leaderOrguserId = sessionManager.getAuthLeader().takeIf { it > 0 }
        if (leaderOrguserId != null) {
            // The key carries the leader id, so each leader gets the tip once; for example, id 42
            // gets a key ending in _42.
            val showLoginTipSharedKey = "rescuer_approval_passed_login_tip_shown_${leaderOrguserId}"
            val shouldTipLogin =
                getSharedPreferences("share_date", MODE_PRIVATE)
                    .getBoolean(showLoginTipSharedKey, false)
            // The flag is stored before the dialog opens, so recreating the activity or dismissing
            // the dialog will not show the tip again.
            if (!shouldTipLogin) {
                getSharedPreferences("share_date", MODE_PRIVATE)
                    .edit()
                    .putBoolean(showLoginTipSharedKey, true)
                    .apply()

                CommonDialogs.showConfirmDialog(
                    this,
                    ConfirmDialogSpec(
                        message = "审核已通过，请重新登录后查看救援员身份。",
                        confirmText = "确定",
                    ),
                    {},
                    null,
                )
            }
        }
    }

    override fun initWithBundle(bundle: Bundle?) {
        binding.titleRoot.setOnClickListener { finish() }
        // OR-ing the flag adds an underline and keeps the paint flags that are already set.
        binding.tvAgreement.paintFlags = binding.tvAgreement.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvRescuerRuleSing.paintFlags = binding.tvRescuerRuleSing.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvAgreement.setOnClickListener(RescueClickListener(this, 1))
        binding.tvRescuerRuleSing.setOnClickListener(RescueClickListener(this, 2))
        binding.llApp.setOnClickListener(RescueClickListener(this, 3))
        binding.llRecord.setOnClickListener(RescueClickListener(this, 4))
    }

    override suspend fun onObserve(scope: CoroutineScope) {

        // Each flow gets its own coroutine, because collect suspends for as long as its flow runs
        // and would otherwise keep the second collector from starting.
        scope.launch {
            viewModel.uiState.collect {
                rescuerInfo = it.info
                agreementSign = it.approvalDateText
                binding.tvName.text = it.info.realName
                // Falls back to createTime when updateTime is blank, and the pattern does not
                // zero-pad the month or day.
                val dateSource = it.info.updateTime.ifBlank { it.info.createTime }
                binding.tvDate.text = RescueDateFormatter.formatDate(dateSource, "yyyy-M-d")
                binding.tvIdNo.text = "NO.${it.info.code}"
            }
        }
        scope.launch {
            viewModel.approvalEvents.collect {
                when (it) {
                    is RescueApprovalEvent.ShowNotice -> {
                        val type = it.type
                        val agreement = it.agreement
                        // Uses the cached approval date text, which is still empty if this event
                        // comes before any state.
                        val parsed = RescueAgreementContent.parseContent(agreement.content, agreementSign)
                        RescueNoticeDialogFragment().apply {
                            arguments = Bundle().apply {
                                putInt("arg_type", type)
                                putString("arg_name", rescuerInfo.realName)
                                putString("arg_date", parsed.dateText)
                                putString("arg_title", agreement.title)
                                putString("arg_content", parsed.content)
                                putString("arg_sign", "")
                            }
                        }.show(supportFragmentManager, "RescueNoticeDialog")
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back to this screen fetches the data again.
        viewModel.loadInfo()
    }

    companion object
}
