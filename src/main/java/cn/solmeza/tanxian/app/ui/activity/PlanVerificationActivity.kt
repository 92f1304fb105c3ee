/*
 * Shows a reported plan's details for checking, loaded by the code passed in the intent. It lets
 * the user reveal and dial the contact's real name and phone, open the safety plan image or the
 * materials screen, and send a check result with status 1 or 2. initWithBundle reads the intent
 * extras and wires the listeners, and initViews asks the view model to load the plan. onObserve
 * collects uiState to render the fields and eventFlow to react to Checked and PlanPlainLoaded
 * events. The flags plainInfoShown, awaitingPlainInfo and awaitingDial record what a pending
 * plain-info load is for, so one loaded event can switch the contact display, start a dial, or
 * both.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ReportingScopeNamePhoneBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPlanDetailBean
import cn.solmeza.tanxian.app.databinding.ActivityPlanVerificationBinding
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlanVerificationActivity : Hilt_PlanVerificationActivity<ActivityPlanVerificationBinding, ReportingVerificationModuleViewModel>() {

    companion object {
        const val TYPE_UNSET = 0
    }

    /**
     * Set from the "code" extra, or empty when it is missing; loadPlan, loadPlanPlainInfo,
     * checkPlan and the review dialog all use it.
     */
    @JvmField var planCode = ""
    /**
     * Read from the "type" extra, defaulting to 1; type 1 can show the check comment, and type 2
     * shows the operation bar.
     */
    private var planType = 1
    private var contactName = ""
    private var contactPhone = ""
    /**
     * Holds sonData.safetyImg and is passed to the image preview; when it is blank, the safety
     * plan row is hidden.
     */
    private var safetyPlanId = ""

    /** 是否已请求并展示了「关联者真名 + 手机号」 */
    private var plainInfoShown = false

    /** 正在等待 plainInfo 以切换为真名 */
    private var awaitingPlainInfo = false

    /** 点击拨号按钮后等待 plainInfo 再拨号 */
    private var awaitingDial = false

    override fun isAdventureRecordMenu(): Boolean = true

    /**
     * Casts the base class's view model to the type declared by getViewModelClass.
     */
    private val viewModel get() = getViewModel() as ReportingVerificationModuleViewModel

    override fun getViewModelClass(): Class<ReportingVerificationModuleViewModel> =
        ReportingVerificationModuleViewModel::class.java

    override fun createBinding(inflater: LayoutInflater): ActivityPlanVerificationBinding =
        ActivityPlanVerificationBinding.inflate(inflater)

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { state ->
                val plan = state.plan ?: return@collect
                val sonData = plan.sonData
                // The check comment is visible only for type 1 plans whose checkStatus is 2.
                binding.llCheckComment.visibility =
                    if (planType == 1 && sonData?.checkStatus == 2) View.VISIBLE else View.GONE
                binding.tvCheckComment.text = sonData?.planCheckComment.orEmpty()
                binding.tvCode.text = "编号 ${plan.code.orEmpty()}"
                // Institution codes "1" to "6" map to labels, any other value is shown as it is,
                // and null becomes empty.
                val institution = when (val institutionType = sonData?.institution) {
                    "1" -> "社会组织"
                    "2" -> "事业单位"
                    "3" -> "企业"
                    "4" -> "非正式团队"
                    "5" -> "车队"
                    "6" -> "户外俱乐部"
                    else -> institutionType.orEmpty()
                }
                binding.tvInstitution.text = "报备机构类型：$institution"
                // Each of these falls back to the plan-level field when the sonData value is blank
                // or null, e.g. area "" with areaName "X" shows X.
                binding.tvArea.text = "报备省市区：${sonData?.area.orEmpty().ifBlank { plan.areaName.orEmpty() }}"
                binding.tvRoute.text = "报备路线：${sonData?.routeName.orEmpty().ifBlank { plan.routeName.orEmpty() }}"
                binding.tvTitle.text = "活动名称：${sonData?.title.orEmpty().ifBlank { plan.title.orEmpty() }}"
                contactName = sonData?.linkName.orEmpty()
                contactPhone = sonData?.linkPhone.orEmpty()
                // Uses the current planPlainInfo from state, so a re-emitted plan keeps the
                // revealed contact once plainInfoShown is true.
                bindContact(sonData, viewModel.uiState.value.planPlainInfo)
                binding.tvPurpose.text = "活动目的：${sonData?.purpose.orEmpty()}"
                binding.tvSafetyMeasures.text = "安全措施：${sonData?.safetyMeasures.orEmpty()}"
                safetyPlanId = sonData?.safetyImg.orEmpty()
                binding.llSafetyPlan.visibility =
                    if (safetyPlanId.isNotBlank()) View.VISIBLE else View.GONE
                binding.tvSafetyPlan.text = "安全预案详细说明"
                binding.tvStartName.text = "起点：${sonData?.startName.orEmpty()}"
                binding.tvEndName.text = "终点：${sonData?.endName.orEmpty()}"
                binding.tvRegions.text = "途经：${sonData?.regions.orEmpty()}"
                val mileageRaw = sonData?.mileage.orEmpty()
                // "12" becomes "12km", while "12KM" and a blank value are left unchanged.
                val mileageDisplay = when {
                    mileageRaw.isBlank() -> mileageRaw
                    mileageRaw.endsWith("km", ignoreCase = true) -> mileageRaw
                    else -> "${mileageRaw}km"
                }
                binding.tvMileage.text = "预估里程：$mileageDisplay"
                binding.tvStartDate.text = "进入日期：${sonData?.startDate.orEmpty()}"
                binding.tvEndDate.text = "离开日期：${sonData?.endDate.orEmpty()}"
                binding.tvScheduling.text = "行程安排：${sonData?.scheduling.orEmpty()}"
            }
        }
        scope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    // Checked closes the screen after either checkPlan call completes its round
                    // trip.
                    ReportingVerificationModuleEvent.Checked -> finish()
                    is ReportingVerificationModuleEvent.PlanPlainLoaded -> {
                        // The display switches only when the eye asked for the load, so a load
                        // started by the call button dials the real phone but leaves the masked
                        // name shown.
                        if (awaitingPlainInfo) {
                            awaitingPlainInfo = false
                            plainInfoShown = true
                            val sonData = viewModel.uiState.value.plan?.sonData
                            bindContact(sonData, event.planPlainInfo)
                        }
                        // The dial uses the event's phone, and if that is missing, callPhone shows
                        // a toast instead.
                        if (awaitingDial) {
                            awaitingDial = false
                            callPhone(event.planPlainInfo?.phone)
                        }
                    }
                }
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    private fun callPhone(phone: String?) {
        if (phone.isNullOrBlank()) {
            showToast("未获取到电话号码")
            return
        }
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /**
     * 未解锁用 linkName / linkPhone；已解锁用 planPlainInfo 的 realName / phone
     */
    private fun bindContact(sonData: ReportingViewOnlyPlanDetailBean?, plainInfo: ReportingScopeNamePhoneBean?) {
        // The real name and phone show only when the reveal was completed and plain info exists;
        // otherwise the masked linkName and linkPhone are shown.
        if (plainInfoShown && plainInfo != null) {
            binding.ivEye.setImageResource(R.mipmap.ic_eyes_open)
            binding.tvContactName.text = plainInfo.realName.orEmpty()
            binding.tvContactPhone.text = plainInfo.phone.orEmpty()
        } else {
            binding.ivEye.setImageResource(R.mipmap.ic_eye_close)
            binding.tvContactName.text = sonData?.linkName.orEmpty()
            binding.tvContactPhone.text = sonData?.linkPhone.orEmpty()
        }
    }

    override fun initViews() {
        // loadPlan uses planCode, which initWithBundle fills from the intent.
        viewModel.loadPlan(planCode)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        this.setLightStatusBar(true)
        binding.headerView.setTitle(getString(R.string.plan_verification_page_title))
        binding.headerView.setStatusBarInsetEnabled(true)

        planCode = intent.getStringExtra("code").orEmpty()
        planType = intent.getIntExtra("type", 1)

        // Registers for the result of the dialog shown by tvReject, using the same planCode, 1 and
        // 0 as newInstance below.
        ReportingReviewDialogFragment.listenForResult(
            supportFragmentManager,
            this,
            planCode,
            1,
            0,
        ) { _, result ->
            // A review result rejects the plan (status 2) with the comment and the uploaded photos.
            viewModel.checkPlan(
                2,
                planCode,
                result.getString(ReportingReviewDialogFragment.RESULT_COMMENT).orEmpty(),
                result.getStringArrayList(ReportingReviewDialogFragment.RESULT_PHOTOS).orEmpty().filter { it.isNotBlank() }.joinToString(","),
            )
        }

        binding.llOperation.visibility = if (planType == 2) View.VISIBLE else View.GONE
        // OR keeps the existing paint flags and adds the underline.
        binding.tvSafetyPlan.paintFlags = binding.tvSafetyPlan.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.ivEye.setOnClickListener {
            // After the reveal, further taps do nothing, and no code path hides the real contact
            // again.
            if (!plainInfoShown) {
                awaitingPlainInfo = true
                viewModel.loadPlanPlainInfo(planCode)
            }
        }

        binding.ivCall.setOnClickListener {
            val state = viewModel.uiState.value
            // If the contact is already revealed, the number is dialled at once; otherwise the
            // load is requested and the dial happens when PlanPlainLoaded arrives.
            if (plainInfoShown && state.planPlainInfo != null) {
                callPhone(state.planPlainInfo?.phone)
            } else {
                awaitingDial = true
                viewModel.loadPlanPlainInfo(planCode)
            }
        }

        binding.llSafetyPlan.setOnClickListener {
            startActivity(
                ReportingImagePreviewActivity.createIntent(this, safetyPlanId)
            )
        }

        binding.tvMaterial.setOnClickListener {
            startActivity(Intent(this, MaterialVerificationActivity::class.java).apply {
                putExtra("code", planCode)
            })
        }

        binding.tvOperation.setOnClickListener {
            // Sends status 1 with an empty comment and no photos, unlike the review result, which
            // sends status 2.
            viewModel.checkPlan(1, planCode, "", "")
        }

        // The review dialog's result (above) rejects the plan.
        binding.tvReject.setOnClickListener {
            // The dialog's outcome is delivered through the listener registered in listenForResult
            // above.
            ReportingReviewDialogFragment.newInstance(1, 0, planCode).show(supportFragmentManager, "ReportingReviewDialogFragment")
        }
    }
}
