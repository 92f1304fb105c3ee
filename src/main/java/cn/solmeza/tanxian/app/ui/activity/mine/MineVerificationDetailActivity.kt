/*
 * Shows a reported trip's verification detail. It reads a code and a source type from the
 * launching intent, wires each section's click handling, and reloads the detail from the view
 * model on every resume. Two coroutines started in onObserve collect the view model's UI state and
 * its one-off events: the state fills the title, contact, plan, vehicle, organisation/person and
 * material sections and recomputes allVerified, while the events close the page or open the
 * dialer. The public fields code, sourceType and allVerified live on the same instance that is
 * handed to each VerificationDetailClickListener, and hasVehicles decides both the section
 * numbering and whether the vehicle section appears.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import cn.solmeza.tanxian.app.ui.activity.OrgVerificationDetailActivity
import unnamed.VerificationDetailClickListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ReportingVerificationCountBean
import cn.solmeza.tanxian.app.databinding.ActivityMineVerificationDetailBinding
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationDetailEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationDetailViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 上报核验详情页
 */
@AndroidEntryPoint
class MineVerificationDetailActivity :
    Hilt_MineVerificationDetailActivity<ActivityMineVerificationDetailBinding, ReportingVerificationDetailViewModel>() {
    
    companion object {
        const val DEFAULT_FLAG2 = 0

        /**
         * Builds "label completed/total" and appends the remaining-count note only when remainNum
         * is positive. For example, "已核验" with count 5, completeNum 3, remainNum 2 and unit "辆"
         * gives "已核验3/5（剩余2辆未完成）". A null bean or a null count returns an empty string instead of
         * a half-built text, and a null completeNum or remainNum is treated as 0.
         */
        fun formatCountText(
            label: String,
            bean: ReportingVerificationCountBean?,
            unit: String
        ): String {
            if (bean == null) return ""
            val count = bean.count ?: return ""
            val completeNum = bean.completeNum ?: 0
            val remainNum = bean.remainNum ?: 0
            var text = "${label}${completeNum}/${count}"
            if (remainNum > 0) {
                text += "（剩余${remainNum}${unit}未完成）"
            }
            return text
        }
    }
    
    /**
     * Casts the base class's view model on each access; getViewModelClass names this same type.
     */
    private val viewModel get() = getViewModel() as ReportingVerificationDetailViewModel

    override fun getViewModelClass() = ReportingVerificationDetailViewModel::class.java
    
    override fun isAdventureRecordMenu(): Boolean = true
    
    override fun createBinding(inflater: LayoutInflater): ActivityMineVerificationDetailBinding {
        return ActivityMineVerificationDetailBinding.inflate(inflater)
    }
    
    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.verification_detail_title))
        binding.header.setStatusBarInsetEnabled(true)
        
        // Prefers "extra_code" and falls back to "code" when the first is missing or blank, so
        // callers using either key open the page. The result is never null, and it is what
        // onResume passes to loadDetail.
        code = intent.getStringExtra("extra_code").orEmpty()
            .ifBlank { intent.getStringExtra("code").orEmpty() }
        // Uses "extra_source_type" when present, otherwise "type", otherwise 1. Any value other
        // than 2 takes the else branch below.
        sourceType = intent.getIntExtra("extra_source_type", intent.getIntExtra("type", 1))
        
        // 根据来源类型切换显示
        if (sourceType == 2) {
            // Source 2 shows the on-site card and every section's action text. All other sources
            // show the organisation entry row and hide that text.
            binding.llSource1.isVisible = false
            binding.cvSource2.isVisible = true
            listOf(
                binding.moduleRoute.tvAction,
                binding.moduleCar.tvAction,
                binding.modulePerson.tvJigouAction,
                binding.modulePerson.tvPeopleAction,
                binding.moduleStorage.tvAction
            ).forEach { it.isVisible = true }
        } else {
            binding.llSource1.isVisible = true
            binding.cvSource2.isVisible = false
            listOf(
                binding.moduleRoute.tvAction,
                binding.moduleCar.tvAction,
                binding.modulePerson.tvJigouAction,
                binding.modulePerson.tvPeopleAction,
                binding.moduleStorage.tvAction
            ).forEach { it.isVisible = false }
        }
        
        // 设置点击事件: the contact's phone (0), the plan, car, person and material checks (1-4), the on-site card's
        // operation records (5) and 全部核验通过 (6: asks to finish every check, then confirms before submitting)
        binding.llAddress.setOnClickListener(VerificationDetailClickListener(this, 0))
        binding.moduleRoute.root.setOnClickListener(VerificationDetailClickListener(this, 1))
        binding.moduleCar.root.setOnClickListener(VerificationDetailClickListener(this, 2))
        binding.modulePerson.root.setOnClickListener(VerificationDetailClickListener(this, 3))
        binding.moduleStorage.root.setOnClickListener(VerificationDetailClickListener(this, 4))
        // Forwards the same code and source type under the keys "code" and "type", which are also
        // the fallback keys this page reads itself.
        binding.llSource1.setOnClickListener {
            val bundle = Bundle().apply {
                putString("code", code)
                putInt("type", sourceType)
            }
            startActivity(Intent(this, OrgVerificationDetailActivity::class.java).putExtras(bundle))
        }
        binding.cvSource2.setOnClickListener(VerificationDetailClickListener(this, 5))
        binding.btnQueding.setOnClickListener(VerificationDetailClickListener(this, 6))
    }
    
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Runs once per emitted state. A state whose detail is null leaves the views as they
            // were last bound.
            viewModel.uiState.collect { state ->
                state.detail?.let { detail ->
                    // 标题区
                    binding.tvTitle.text = when {
                        // Joins code and title with a full-width bar when both are non-blank;
                        // otherwise it shows whichever one exists, or nothing.
                        !detail.code.isNullOrBlank() && !detail.title.isNullOrBlank() -> "${detail.code}｜${detail.title}"
                        !detail.code.isNullOrBlank() -> detail.code.orEmpty()
                        else -> detail.title.orEmpty()
                    }
                    binding.tvAddress.text = when {
                        // Uses the same pattern for the contact: name tagged as 负责人 plus phone
                        // when both exist, otherwise whichever one is present.
                        !detail.linkName.isNullOrBlank() && !detail.linkPhone.isNullOrBlank() -> "${detail.linkName}（负责人）｜${detail.linkPhone}"
                        !detail.linkName.isNullOrBlank() -> detail.linkName.orEmpty()
                        else -> detail.linkPhone.orEmpty()
                    }
                    
                    // 车辆数量判断
                    val carCount = detail.car?.count ?: 0
                    // A missing car section or a null count means zero vehicles. The flag is kept
                    // in a field and recomputed on every state.
                    hasVehicles = carCount > 0
                    
                    // Without vehicles, the person and material sections move up to 2 and 3 so the
                    // visible numbering stays consecutive.
                    binding.moduleRoute.tvName.text = "1.计划"
                    if (hasVehicles) {
                        binding.moduleCar.tvName.text = "2.车辆"
                        binding.modulePerson.tvName.text = "3.组织机构/人员"
                        binding.moduleStorage.tvName.text = "4.必备物资清单"
                    } else {
                        binding.modulePerson.tvName.text = "2.组织机构/人员"
                        binding.moduleStorage.tvName.text = "3.必备物资清单"
                    }
                    
                    // 计划模块
                    val plan = detail.plan
                    // Institution codes 1 to 6 map to labels. Any other value, including a missing
                    // plan, leaves only the prefix.
                    binding.moduleRoute.tvJigou.text = "机构类型：${
                        when (plan?.institution) {
                            1 -> "社会组织"
                            2 -> "事业单位"
                            3 -> "企业"
                            4 -> "非正式团队"
                            5 -> "车队"
                            6 -> "户外俱乐部"
                            else -> ""
                        }
                    }"
                    binding.moduleRoute.tvArea.text = "省市区：${plan?.area.orEmpty()}"
                    binding.moduleRoute.tvRoute.text = "路线：${plan?.routeName.orEmpty()}"
                    val start = plan?.startDate
                    val end = plan?.endDate
                    // Shows a range when both dates exist, or a single labelled date, or an empty
                    // line when neither exists.
                    binding.moduleRoute.tvTime.text = when {
                        !start.isNullOrBlank() && !end.isNullOrBlank() -> "进入/离开：${start}至${end}"
                        !start.isNullOrBlank() -> "进入时间：$start"
                        !end.isNullOrBlank() -> "离开时间：$end"
                        else -> ""
                    }
                    bindStatus(plan?.planCheck, plan?.planCheckTime, binding.moduleRoute.llStatus, binding.moduleRoute.tvStatus)
                    
                    // 车辆模块
                    binding.moduleCar.root.isVisible = hasVehicles
                    // Hidden up front so that, with vehicles, bindStatus shows it again only for
                    // status 1 or 2. Without vehicles the whole section is hidden.
                    binding.moduleCar.llStatus.isVisible = false
                    if (hasVehicles) {
                        binding.moduleCar.tvRoute.text = formatCountText("已核验", detail.car, "辆")
                        bindStatus(detail.car?.checkStatus, detail.car?.checkTime, binding.moduleCar.llStatus, binding.moduleCar.tvStatus)
                    }
                    
                    // 机构与人员合并为一个核验状态
                    val inst = detail.institution
                    val person = detail.people
                    // Repacks the institution counts, check status and time into a
                    // ReportingVerificationCountBean so the same formatter builds this line.
                    binding.modulePerson.tvJigou.text = formatCountText("机构：已核验", inst?.let {
                        ReportingVerificationCountBean(
                            it.count, it.completeNum, it.remainNum, it.institutionCheck, it.institutionCheckTime
                        )
                    }, "个")
                    binding.modulePerson.tvPeople.text = formatCountText("人员：已核验", person, "人")
                    // 两者都通过才算通过，任一未通过即未通过
                    val instStatus = when {
                        // Pass requires both to be 1, and a 2 on either side means fail. For
                        // example, institution 1 with person 2 gives 2, while institution 1 with a
                        // null person gives 0, which hides the badge.
                        inst?.institutionCheck == 1 && person?.checkStatus == 1 -> 1
                        inst?.institutionCheck == 2 || person?.checkStatus == 2 -> 2
                        else -> 0
                    }
                    // Shows the institution's check time and falls back to the person's only when
                    // the institution's is null.
                    val instTime = inst?.institutionCheckTime ?: person?.checkTime
                    bindStatus(instStatus, instTime, binding.modulePerson.llStatus, binding.modulePerson.tvStatus)
                    
                    // 物资模块
                    binding.moduleStorage.tvRoute.text = detail.material?.title.orEmpty()
                    bindStatus(detail.material?.materialCheck, detail.material?.materialCheckTime, binding.moduleStorage.llStatus, binding.moduleStorage.tvStatus)
                    
                    // 是否全部通过
                    val planOk = (detail.plan?.planCheck == 1)
                    // Without vehicles the car check counts as passed. So when plan, institution,
                    // person and material are all 1 and the car count is 0, allVerified is true
                    // even with a null car status.
                    val carOk = if (hasVehicles) (detail.car?.checkStatus == 1) else true
                    val instOk = (detail.institution?.institutionCheck == 1)
                    val personOk = (detail.people?.checkStatus == 1)
                    val materialOk = (detail.material?.materialCheck == 1)
                    allVerified = planOk && carOk && instOk && personOk && materialOk
                    // Only the background changes; the button's click listener stays attached
                    // either way.
                    binding.btnQueding.setBackgroundResource(if (allVerified) R.drawable.bg_dark_blue_circle_3 else R.drawable.bg_gray_circle_3)
                }
            }
        }
        
        // Uses a separate launch because each collect suspends for as long as its flow runs, so
        // events could not be collected after the state flow in the same coroutine.
        scope.launch {
            viewModel.eventFlow.collect(::handleEvent)
        }
    }
    
    private fun handleEvent(event: ReportingVerificationDetailEvent) {
        when (event) {
            // AllChecked closes this page.
            ReportingVerificationDetailEvent.AllChecked -> finish()
            is ReportingVerificationDetailEvent.ContactLoaded -> {
                val phone = event.contact?.phone.orEmpty()
                if (phone.isBlank()) {
                    showToast("未获取到电话号码")
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call. A blank or missing phone shows a toast instead.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                }
            }
        }
    }
    
    // 审核状态展示：1 通过，2 未通过，其他隐藏
    fun bindStatus(status: Int?, statusTime: String?, statusLayout: LinearLayout, statusTv: TextView) {
        // The time is appended on a new line only when it is non-blank, so status 1 with a null
        // time shows just "通过".
        when (status) {
            1 -> {
                statusLayout.isVisible = true
                statusTv.text = "通过" + if (!statusTime.isNullOrBlank()) "\n$statusTime" else ""
                statusTv.setTextColor(getColor(R.color.color_77C687))
            }
            2 -> {
                statusLayout.isVisible = true
                statusTv.text = "未通过" + if (!statusTime.isNullOrBlank()) "\n$statusTime" else ""
                statusTv.setTextColor(getColor(R.color.color_EB4A78))
            }
            else -> statusLayout.isVisible = false
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Requests the detail again on every resume, so returning from a sub-page re-binds the
        // statuses. It relies on code already being set by initWithBundle.
        viewModel.loadDetail(code)
    }
    
    @JvmField var code: String = ""
    @JvmField var sourceType: Int = 1
    /**
     * Private, unlike the other state fields; it is written in the state collector and read only
     * there.
     */
    private var hasVehicles: Boolean = false
    @JvmField var allVerified: Boolean = false
}
