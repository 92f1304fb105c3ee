/*
 * Shows one rescuer's profile, whose uid comes from the intent extra "extra_rescuer_uid". The
 * screen first fills placeholder text, then asks the view model for a forced load. After that it
 * rebinds the views each time a UI state carries info. A second coroutine turns one-shot page
 * events into navigator calls. Mutable fields such as technicalList, hasReservedRescuer and
 * hasFormalRescuer are cleared by clearDynamicSections before each rebind and then set again.
 * Whether the shown uid matches the signed-in user controls which buttons are enabled, which "go"
 * suffixes appear and which arrow icons show.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeRescuerEntryDestination
import cn.solmeza.tanxian.app.data.model.RescuerTeamRescuerInfoBean
import cn.solmeza.tanxian.app.databinding.ActivityMyJiuYuanRescuerInfoBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.RescuerSkillAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MyJiuYuanRescuerInfoEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MyJiuYuanRescuerInfoViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.RescuerInfoClickListener

@AndroidEntryPoint
class MyJiuYuanRescuerInfoActivity :
    Hilt_MyJiuYuanRescuerInfoActivity<ActivityMyJiuYuanRescuerInfoBinding, MyJiuYuanRescuerInfoViewModel>() {

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Casts whatever the base class returns; getViewModelClass below is what makes this cast hold.
     */
    private val viewModel get() = getViewModel() as MyJiuYuanRescuerInfoViewModel

    override fun getViewModelClass() = MyJiuYuanRescuerInfoViewModel::class.java

    private val skillAdapter = RescuerSkillAdapter()
    /**
     * Zero is the "no rescuer" marker; any value at or below zero is treated as missing, both here
     * and in isSelfRescuer and onResume.
     */
    var rescuerUid = DEFAULT_INT
    var technicalList: List<Any> = emptyList()
    var hasReservedRescuer = false
    var hasFormalRescuer = false
    var rescuerInfo: RescuerTeamRescuerInfoBean? = null
    /**
     * Lets onResume skip the first resume, because initViews has already started a forced load by
     * then.
     */
    private var hasResumed = false

    override fun isAdventureRecordMenu(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): ActivityMyJiuYuanRescuerInfoBinding {
        return ActivityMyJiuYuanRescuerInfoBinding.inflate(inflater)
    }

    override fun initViews() {
        // With a missing or non-positive uid the screen shows a toast and closes before binding
        // anything, so no load is ever requested.
        rescuerUid = intent.getIntExtra("extra_rescuer_uid", DEFAULT_INT)
        if (rescuerUid <= 0) {
            showToast("暂无救援员信息")
            finish()
            return
        }
        binding.run {
            shareIcon.isVisible = false
            GlideUtils.loadCircularImage(locationIcon, null, R.mipmap.icon_default_thumbnail)
            shareText.text = "救援员#$rescuerUid"
            dateText.text = "救援员"
            timeText.text = "救援员ID：$rescuerUid"
            remarkText.text = "所属：暂无救援队"
            phoneText.text = "暂无状态"
            nameText.text = "·暂无状态说明"
            updateStatusStyle(false)
            // "暂无" never equals "待认证", so this placeholder falls through to plain grey text even
            // though the highlight flag is true.
            bindHighlightedText(footerSubText, "暂无", "待认证", "（去认证）", hasHighlight = true)
            setAuthTime(null, false)
            bindHighlightedText(titleText, "暂无", "待确认", "（去确认）", hasHighlight = true)
            addressText.text = "暂无"
            statusText.text = "暂无"
            extraText.text = "暂无"
        }
        skillAdapter.submitList(listOf("暂无技能"))
        // Runs before the first state arrives so the two action containers are visible but
        // disabled until the user check passes.
        refreshButtonStates()
        clearDynamicSections()
        viewModel.loadInfo(rescuerUid, forceRefresh = true)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.headerView.setTitle("救援员信息")
        // Four skills per row; with the item animator turned off, resubmitted lists do not play
        // change animations.
        binding.listView.layoutManager = GridLayoutManager(this, 4)
        binding.listView.itemAnimator = null
        binding.listView.adapter = skillAdapter
        // Every tappable row gets its own listener, built with this activity and a distinct index
        // from 0 to 7.
        binding.footerFrame.setOnClickListener(RescuerInfoClickListener(this, 0))
        binding.frameLayout.setOnClickListener(RescuerInfoClickListener(this, 1))
        binding.areaContainer.setOnClickListener(RescuerInfoClickListener(this, 2))
        binding.responseScopeContainer.setOnClickListener(RescuerInfoClickListener(this, 3))
        binding.teamTimesContainer.setOnClickListener(RescuerInfoClickListener(this, 4))
        binding.badgeFrame.setOnClickListener(RescuerInfoClickListener(this, 5))
        binding.actionContainer.setOnClickListener(RescuerInfoClickListener(this, 6))
        binding.infoContainer.setOnClickListener(RescuerInfoClickListener(this, 7))
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // States whose info is null are ignored, so the last bound content, or the
            // placeholders, stay on screen.
            viewModel.uiState.collect { state ->
                state.info?.let { info ->
                    rescuerInfo = info
                    binding.shareIcon.isVisible = false
                    GlideUtils.loadCircularImage(binding.locationIcon, info.avatar, R.mipmap.icon_default_thumbnail)
                    binding.shareText.text = info.displayNickname
                    binding.dateText.text = info.displayRoleText
                    binding.timeText.text = info.displayTitle
                    binding.remarkText.text = "所属：${info.displayTeamTitle}"
                    binding.phoneText.text = info.displayCurrentStatusText
                    binding.nameText.text = "·${info.displayCurrentText}"
                    // A currentStatus of 1 gives the green style; any other value, including null,
                    // gives orange.
                    updateStatusStyle(info.currentStatus == 1)
                    val authText = info.auth?.displayStatusText ?: "暂无"
                    val authPassed = info.auth?.status == 1
                    // The highlight is requested only while auth is not passed. For example,
                    // status 0 with text "待认证" turns orange, and it also gets the suffix if this
                    // is the user's own profile. A null auth shows grey "暂无".
                    bindHighlightedText(binding.footerSubText, authText, "待认证", "（去认证）", !authPassed)
                    // INVISIBLE rather than GONE keeps the row's space, so the layout does not
                    // shift when the auth state changes.
                    setAuthTime(info.auth?.displayTime, authPassed)
                    val confirmText = info.agreement?.displayStatusText ?: "暂无"
                    bindHighlightedText(binding.titleText, confirmText, "待确认", "（去确认）", hasHighlight = true)
                    binding.addressText.text = info.displayTeamArea
                    binding.statusText.text = info.displayResponseScopeText
                    binding.extraText.text = info.teamTimesText
                    skillAdapter.submitList(info.skillList.ifEmpty { listOf("暂无技能") })
                    refreshButtonStates()
                    // This reset clears technicalList and both flags. The assignments that follow
                    // must come after it, or the reset would wipe them.
                    clearDynamicSections()
                    technicalList = info.certificates
                    val formalStatusText = info.formalStatusText.trim()
                    hasFormalRescuer = info.formalStatus == 1
                    // If formalStatusText is blank and formalStatus is 1, the tag reads "已通过" and
                    // the block is shown.
                    val resolvedFormalText = formalStatusText.ifEmpty { if (hasFormalRescuer) "已通过" else "去申请" }
                    val showFormalBlock = formalStatusText.isNotEmpty() || hasFormalRescuer
                    val reservedStatusText = info.auditStatusText.trim()
                    hasReservedRescuer = info.hasHonorUrl
                    // The reserved block depends only on hasHonorUrl; the audit text is used just
                    // for the label, with "已通过" when it is blank.
                    val showReservedBlock = info.hasHonorUrl
                    binding.summaryText.isVisible = showReservedBlock || showFormalBlock
                    if (showReservedBlock) {
                        binding.actionContainer.isVisible = true
                        binding.subtitleText.text = "预备救援员"
                        setTagText(
                            binding.actionText,
                            reservedStatusText.ifEmpty { "已通过" },
                            hasHighlight = hasReservedRescuer
                        )
                        // The arrow keeps its space but is shown only on the user's own profile.
                        binding.iconImage.visibility = if (isSelfRescuer()) View.VISIBLE else View.INVISIBLE
                    }
                    if (showFormalBlock) {
                        // The divider appears only when both the reserved and formal blocks are
                        // visible.
                        binding.divider.isVisible = showReservedBlock
                        binding.infoContainer.isVisible = true
                        binding.valueText.text = "正式救援员"
                        setTagText(binding.labelText, resolvedFormalText, hasHighlight = hasFormalRescuer)
                        binding.avatarImage.visibility =
                            if (!hasFormalRescuer && isSelfRescuer()) View.VISIBLE else View.INVISIBLE
                    }
                    // The certificate row is added only for the user's own profile and only when
                    // there is at least one certificate.
                    if (isSelfRescuer() && technicalList.isNotEmpty()) {
                        binding.separatorBottom.isVisible = true
                        binding.cityText.isVisible = true
                        binding.badgeFrame.isVisible = true
                        binding.badgeText.text = "去查看"
                    }
                }
            }
        }
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is MyJiuYuanRescuerInfoEvent.NavigatePrepareRescuer -> when (event.decision.destination) {
                        HomeRescuerEntryDestination.REQUEST ->
                            navigator.openRescueRequest(this@MyJiuYuanRescuerInfoActivity)
                        HomeRescuerEntryDestination.APPROVAL_PASSED ->
                            navigator.openRescueApprovalPassed(this@MyJiuYuanRescuerInfoActivity)
                        HomeRescuerEntryDestination.REVIEW_STATUS ->
                            navigator.openRescueReviewStatus(this@MyJiuYuanRescuerInfoActivity, event.decision.auditStatus)
                    }
                }
            }
        }
    }

    /**
     * Both branches set colour, drawable and padding, so a view that was highlighted in an earlier
     * state is fully reset when it no longer qualifies.
     */
    private fun setTagText(view: TextView, text: String, hasHighlight: Boolean) {
        view.text = text
        if (hasHighlight) {
            view.setTextColor(getColor(R.color.c00B64D))
            view.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.icon_jiuyuan_has_apply,
                0,
                0,
                0
            )
            view.compoundDrawablePadding = dpToPx(5)
        } else {
            view.setTextColor(getColor(R.color.c333333))
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            view.compoundDrawablePadding = 0
        }
    }

    /**
     * Hides every optional section and clears the flags the state collector sets, so a new state
     * never inherits visibility from the previous one.
     */
    private fun clearDynamicSections() {
        technicalList = emptyList()
        hasReservedRescuer = false
        hasFormalRescuer = false
        binding.summaryText.isVisible = false
        binding.actionContainer.isVisible = false
        binding.divider.isVisible = false
        binding.infoContainer.isVisible = false
        binding.separatorBottom.isVisible = false
        binding.cityText.isVisible = false
        binding.badgeFrame.isVisible = false
    }

    /**
     * Rounds to the nearest pixel. For example, 5dp at density 2.75 gives 13.75 + 0.5 = 14.25,
     * which truncates to 14.
     */
    private fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    // True when the shown rescuer is the signed-in user.
    fun isSelfRescuer(): Boolean {
        // Both ids must be positive, so a missing session id of 0 can never match a missing
        // rescuer uid of 0.
        val currentUid = viewModel.sessionManager.currentUserId()
        return rescuerUid > 0 && currentUid > 0 && rescuerUid == currentUid
    }

    private fun refreshButtonStates() {
        val enabled = isSelfRescuer()
        // Both containers always stay visible; only being enabled and clickable depends on whether
        // this is the user's own profile.
        listOf(binding.footerFrame, binding.frameLayout).forEach { container ->
            container.isVisible = true
            container.isEnabled = enabled
            container.isClickable = enabled
        }
    }

    private fun setAuthTime(time: String?, isVisible: Boolean) {
        // A null or blank time shows as "认证时间：暂无".
        binding.footerText.text = "认证时间：${time.orEmpty().ifBlank { "暂无" }}"
        binding.footerText.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun updateStatusStyle(isOnline: Boolean) {
        val textColor = getColor(if (isOnline) R.color.c00B64D else R.color.cFF9900)
        binding.phoneText.setTextColor(textColor)
        // A new drawable is built on each call. It has a fixed fill colour, a 4dp corner radius,
        // and a 1dp stroke in the same colour as the text.
        binding.phoneText.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(4).toFloat()
            setColor(getColor(R.color.cE85EB))
            setStroke(dpToPx(1), textColor)
        }
    }

    private fun bindHighlightedText(
        textView: TextView,
        rawText: String,
        highlightKeyword: String,
        suffixText: String,
        hasHighlight: Boolean
    ) {
        val normalizedText = rawText.trim().ifEmpty { "暂无" }
        // Any text other than the keyword, or a call that does not request the highlight, is shown
        // as plain grey text.
        if (normalizedText != highlightKeyword || !hasHighlight) {
            textView.text = normalizedText
            textView.setTextColor(getColor(R.color.c999999))
            return
        }
        // The suffix is appended only on the user's own profile. For example, "待认证" plus "（去认证）"
        // gives orange over characters 0–3 and grey over 3–8.
        val fullText = if (isSelfRescuer()) "$normalizedText$suffixText" else normalizedText
        val baseColor = getColor(R.color.cFF9900)
        val accentColor = getColor(R.color.c999999)
        val spannable = SpannableString(fullText).apply {
            setSpan(
                ForegroundColorSpan(baseColor),
                0,
                normalizedText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // When there is no suffix the text is exactly the keyword, so only the orange span
            // applies.
            if (fullText.length > normalizedText.length) {
                setSpan(
                    ForegroundColorSpan(accentColor),
                    normalizedText.length,
                    fullText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        textView.text = spannable
    }

    fun showConfirmDialog(content: CharSequence?, title: String) {
        // Null, empty or whitespace-only content is shown as "暂无"; the confirm button's callback
        // does nothing.
        val normalizedContent = content?.toString()?.trim().orEmpty().ifEmpty { "暂无" }
        CommonDialogs.showConfirmDialog(
            this,
            ConfirmDialogSpec(title, normalizedContent, "确定"),
            {},
            null
        )
    }

    override fun onResume() {
        super.onResume()
        // The first resume, or any resume with an invalid uid, only records that a resume has
        // happened.
        if (!hasResumed || rescuerUid <= 0) {
            hasResumed = true
            return
        }
        // Later resumes, such as returning from a screen opened by a click, reload without forcing
        // a refresh.
        viewModel.loadInfo(rescuerUid, forceRefresh = false)
        hasResumed = true
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
