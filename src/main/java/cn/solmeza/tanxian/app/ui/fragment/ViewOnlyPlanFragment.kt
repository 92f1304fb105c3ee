/*
 * Shows a read-only reporting plan fetched by its code, rebuilding three info containers from
 * scratch on every view model state emission. The responsible-person rows can fetch plain contact
 * info on demand. That info arrives later through the same state flow, which triggers another
 * render. A dial request made before the phone is known is parked in a flag and carried out by a
 * later render. The footer page navigation is rebound after each render from the current plan's
 * status.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.FragmentViewOnlyPlanBinding
import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity
import cn.solmeza.tanxian.app.ui.activity.ViewOnlyReportingActivity
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitUiState
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch


@AndroidEntryPoint
class ViewOnlyPlanFragment : Hilt_ViewOnlyPlanFragment<FragmentViewOnlyPlanBinding, ReportingPostSubmitViewModel>(),
    ReportingViewOnlyBottomController {

    /**
     * Casts the base class's view model, which is built from the class returned by
     * getViewModelClass.
     */
    private val viewModel get() = getViewModel() as ReportingPostSubmitViewModel

    override fun getViewModelClass() = ReportingPostSubmitViewModel::class.java

    /**
     * The same code is used for the initial plan load and every later plain-info request.
     */
    private var reportingCode: String = ""
    /**
     * When true, the leader name and phone rows prefer plain info and fall back to the sonData
     * link values if it is missing or blank.
     */
    private var leaderInfoExpanded = false
    /**
     * Set when dialing is requested before a phone is loaded; renderState clears it once a
     * non-blank phone arrives.
     */
    private var pendingDial = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentViewOnlyPlanBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Falls back to the host activity's code when the argument is absent or blank; if neither
        // has one, an empty code is passed to the load.
        reportingCode = requireArguments().getString("code").orEmpty().ifBlank {
            (activity as? ViewOnlyReportingActivity)?.code.orEmpty()
        }
        viewModel.loadViewOnlyPlan(reportingCode)
    }

    override fun isDiscoverFragment(): Boolean = true

    override fun onBottomAction() {
        // Binding is only usable while the view exists; this also runs from renderState.
        if (view == null) return
        val plan = viewModel.uiStateFlow.value.viewOnlyPlan
        ReportingViewOnlyUiHelper.bindPageNavigation(
            activity = activity as? ViewOnlyReportingActivity,
            tvStatus = binding.navText,
            ivPrev = binding.nextButton,
            tvPage = binding.footerBar,
            ivNext = binding.spacer,
            reportStatus = plan?.status,
            reportStatusName = plan?.statusStr
        )
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        // Each emission redraws the whole page, so all UI changes go through state updates or
        // direct renderState calls.
        scope.launch { viewModel.uiStateFlow.collect { renderState(it) } }
    }

    private fun renderState(state: ReportingPostSubmitUiState) {
        // Until a plan is present nothing is redrawn, and any rows already shown stay as they are.
        val plan = state.viewOnlyPlan ?: return
        val sonData = plan.sonData
        val plainInfo = state.viewOnlyPlanPlainInfo

        binding.checkCommentLayout.visibility = if (sonData?.checkStatus == 2) View.VISIBLE else View.GONE
        binding.checkCommentText.text = sonData?.planCheckComment.orEmpty()

        // Clearing first keeps repeated renders from stacking duplicate rows.
        binding.basicInfoContainer.removeAllViews()
        binding.routeInfoContainer.removeAllViews()
        binding.tripInfoContainer.removeAllViews()

        ReportingViewOnlyUiHelper.addInfoRow(binding.basicInfoContainer, "编号", plan.code.orEmpty(), null, null)
        ReportingViewOnlyUiHelper.addInfoRow(binding.basicInfoContainer, "报备机构类型", sonData?.institution, null, null)
        ReportingViewOnlyUiHelper.addInfoRow(binding.basicInfoContainer, "报备省市区", sonData?.area, null, null)
        ReportingViewOnlyUiHelper.addInfoRow(binding.basicInfoContainer, "报备路线", sonData?.routeName, null, null)
        ReportingViewOnlyUiHelper.addInfoRow(binding.basicInfoContainer, "活动名称", sonData?.title ?: plan.title, null, null)
        // For example, when expanded with plain realName "Li" the row shows "Li"; when collapsed
        // it always shows sonData.linkName. The arrow resource switches with the expanded flag.
        ReportingViewOnlyUiHelper.addInfoRow(
            binding.basicInfoContainer,
            label = "活动负责人",
            value = if (leaderInfoExpanded) plainInfo?.realName.orEmpty().ifBlank { sonData?.linkName.orEmpty() } else sonData?.linkName.orEmpty(),
            arrowRes = if (leaderInfoExpanded) 2131755110 else 2131755220,
            onClick = {
                leaderInfoExpanded = !leaderInfoExpanded
                if (leaderInfoExpanded && viewModel.uiStateFlow.value.viewOnlyPlanPlainInfo == null) {
                    // Loads only on expanding with nothing cached; the following render shows
                    // fallback values until the load's result re-renders the page.
                    viewModel.loadViewOnlyPlanPlainInfo(reportingCode)
                }
                renderState(viewModel.uiStateFlow.value)
            }
        )
        // Tapping dials at once if a phone is already cached, otherwise defers dialing until the
        // load completes.
        ReportingViewOnlyUiHelper.addInfoRow(
            binding.basicInfoContainer,
            label = "负责人电话",
            value = if (leaderInfoExpanded) plainInfo?.phone.orEmpty().ifBlank { sonData?.linkPhone.orEmpty() } else sonData?.linkPhone.orEmpty(),
            arrowRes = 2131755207,
            onClick = {
                val phone = viewModel.uiStateFlow.value.viewOnlyPlanPlainInfo?.phone
                if (phone.isNullOrBlank()) {
                    // Consumed at the end of renderState once the requested info contains a phone.
                    pendingDial = true
                    viewModel.loadViewOnlyPlanPlainInfo(reportingCode)
                } else {
                    dialPhone(phone)
                }
            }
        )
        ReportingViewOnlyUiHelper.addInfoRow(binding.basicInfoContainer, "活动目的", sonData?.purpose, null, null)
        ReportingViewOnlyUiHelper.addInfoRow(binding.basicInfoContainer, "安全措施", sonData?.safetyMeasures, null, null)
        // The preview link row is added only when a safety image value is present, directly after
        // the safety measures row.
        if (!sonData?.safetyImg.isNullOrBlank()) {
            // Underlined, clickable text link placed below the safety measures row
            val container = binding.basicInfoContainer
            val onLinkClick = { startActivity(ReportingImagePreviewActivity.createIntent(requireContext(), sonData?.safetyImg.orEmpty())) }
            val context = container.context
            val linkRow = LinearLayout(context)
            linkRow.orientation = LinearLayout.VERTICAL
            linkRow.gravity = Gravity.CENTER_VERTICAL
            linkRow.setBackgroundColor(context.getColor(2131100713))
            linkRow.isClickable = true
            linkRow.isFocusable = true
            linkRow.setOnClickListener { onLinkClick() }
            // Row height and top margin come from dimension resources so they follow the app's
            // sizing.
            val rowParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                linkRow.resources.getDimensionPixelSize(2131168087)
            )
            rowParams.topMargin = linkRow.resources.getDimensionPixelSize(2131168086)
            linkRow.layoutParams = rowParams
            val linkText = TextView(context)
            val textParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textParams.marginStart = linkText.resources.getDimensionPixelSize(2131168074)
            linkText.layoutParams = textParams
            linkText.text = context.getString(2131952926)
            linkText.setTextColor(context.getColor(2131099812))
            linkText.textSize = 12f
            linkText.setTypeface(linkText.typeface, Typeface.BOLD)
            // Underlining is set on the paint, since a plain TextView has no underline property.
            linkText.paint.isUnderlineText = true
            linkRow.addView(linkText)
            container.addView(linkRow)
        }

        ReportingViewOnlyUiHelper.addInfoRow(binding.routeInfoContainer, "起点", sonData?.startName, null, null)
        ReportingViewOnlyUiHelper.addInfoRow(binding.routeInfoContainer, "终点", sonData?.endName, null, null)
        ReportingViewOnlyUiHelper.addInfoRow(binding.routeInfoContainer, "途经", sonData?.regions, null, null)

        // "12" becomes "12km"; a null or blank mileage stays empty, with no unit added.
        ReportingViewOnlyUiHelper.addInfoRow(
            binding.tripInfoContainer,
            "预估里程",
            sonData?.mileage.orEmpty().ifBlank { "" }.let { if (it.isBlank()) it else "${it}km" },
            null,
            null
        )
        ReportingViewOnlyUiHelper.addInfoRow(binding.tripInfoContainer, "进入日期", sonData?.startDate, null, null)
        ReportingViewOnlyUiHelper.addInfoRow(binding.tripInfoContainer, "离开日期", sonData?.endDate, null, null)
        ReportingViewOnlyUiHelper.addInfoRow(binding.tripInfoContainer, "行程安排", sonData?.scheduling, null, null)

        // Rebinds footer status and paging from the freshly rendered plan.
        onBottomAction()

        // If the loaded info still has no phone, the flag stays set and a later render with a
        // phone dials then.
        if (pendingDial) {
            val phone = plainInfo?.phone
            if (!phone.isNullOrBlank()) {
                pendingDial = false
                dialPhone(phone)
            }
        }
    }

    /**
     * A blank number shows a toast instead; otherwise ACTION_DIAL opens the dialer prefilled with
     * the number without placing the call.
     */
    private fun dialPhone(phone: String?) {
        if (phone.isNullOrBlank()) {
            showToast(getString(R.string.phone_not_available))
            return
        }
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
