/*
 * Shows where a rescuer's review stands: state text, a description, an audit opinion, a
 * reject-reason block and a customer-service block that can each be hidden, and an action button.
 * On creation the screen renders once from the audit status in the launch intent. Each onResume
 * then calls viewModel.loadData, and the uiState collected in onObserve stores the
 * customer-service config and renders again through renderReviewStatus. auditStatus follows every
 * render, and four views share RescueReviewClickListener with indices 0 to 3.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.CustomerServiceConfigBean
import cn.solmeza.tanxian.app.data.model.RescueReviewStatusUi
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean
import cn.solmeza.tanxian.app.databinding.ActivityRescueReviewStatusBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.viewmodel.RescueReviewStatusViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ExceptionThrower3
import unnamed.RescueReviewClickListener

/**
 * 这是救援员审核状态页。
 */
@AndroidEntryPoint
class RescueReviewStatusActivity :
    Hilt_RescueReviewStatusActivity<ActivityRescueReviewStatusBinding, RescueReviewStatusViewModel>() {

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * 当前审核状态。
     */
    internal var auditStatus = 2

    /**
     * 当前页面记住的客服配置。
     */
    internal var customerServiceConfig = CustomerServiceConfigBean()

    /**
     * Casts getViewModel() to RescueReviewStatusViewModel on every access, so it throws
     * ClassCastException if the base returns a different type.
     */
    private val viewModel get() = getViewModel() as RescueReviewStatusViewModel

    override fun getViewModelClass(): Class<RescueReviewStatusViewModel> {
        return RescueReviewStatusViewModel::class.java
    }

    /**
     * Always returns true to the base class, which decides what that enables.
     */
    override fun isAdventureRecordMenu(): Boolean {
        return true
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        // collect suspends for as long as the flow keeps running, so it runs in its own coroutine
        // launched in scope. That lets onObserve return, and collection stops when scope is
        // cancelled.
        scope.launch {
            viewModel.uiState.collect { state ->
                customerServiceConfig = state.customerServiceConfig
                renderReviewStatus(state.statusUi)
            }
        }
    }

    /**
     * 根据审核状态刷新标题、说明文案、按钮和各区域的显隐。
     */
    private fun renderReviewStatus(statusUi: RescueReviewStatusUi) {
        // auditStatus is set first, so after this call it always matches what is on screen. GONE,
        // unlike INVISIBLE, also frees the space that the hidden block took in the layout.
        auditStatus = statusUi.auditStatus
        binding.tvState.text = statusUi.stateText
        binding.tvDescription.text = statusUi.description
        binding.tvAuditOpinion.text = statusUi.auditOpinion
        binding.layoutRejectReason.visibility =
            if (statusUi.showRejectReason) View.VISIBLE else View.GONE
        binding.tvAction.text = statusUi.actionText
        binding.layoutCustomerService.visibility =
            if (statusUi.showCustomer) View.VISIBLE else View.GONE
    }

    override fun createBinding(inflater: LayoutInflater): ActivityRescueReviewStatusBinding {
        val view = inflater.inflate(R.layout.activity_rescue_review_status, null, false)
        // Runs sixteen lookups in order, setting missingId before each one. Nine of the views go
        // into the binding, and seven are only checked to exist. The first null lookup falls
        // through to the throw. For example, if the ImageView read into ivIcon is absent,
        // missingId holds 2131362952 and the message names that resource.
        var missingId = 2131361870
        val tvAction = ViewBindings.findChildViewById(view, 2131361870) as TextView?
        if (tvAction != null) {
            missingId = 2131362124
            val layoutCustomerService = ViewBindings.findChildViewById(view, 2131362124) as ConstraintLayout?
            if (layoutCustomerService != null) {
                missingId = 2131362125
                if (ViewBindings.findChildViewById(view, 2131362125) as ImageView? != null) {
                    missingId = 2131362126
                    if (ViewBindings.findChildViewById(view, 2131362126) as TextView? != null) {
                        missingId = 2131362127
                        if (ViewBindings.findChildViewById(view, 2131362127) as TextView? != null) {
                            missingId = 2131362952
                            val ivIcon = ViewBindings.findChildViewById(view, 2131362952) as ImageView?
                            if (ivIcon != null) {
                                missingId = 2131362953
                                if (ViewBindings.findChildViewById(view, 2131362953) as TextView? != null) {
                                    missingId = 2131362954
                                    val tvDescription = ViewBindings.findChildViewById(view, 2131362954) as TextView?
                                    if (tvDescription != null) {
                                        missingId = 2131363585
                                        val tvState = ViewBindings.findChildViewById(view, 2131363585) as TextView?
                                        if (tvState != null) {
                                            missingId = 2131363681
                                            if (ViewBindings.findChildViewById(view, 2131363681) as Toolbar? != null) {
                                                missingId = 2131363682
                                                val layoutBack = ViewBindings.findChildViewById(view, 2131363682) as RelativeLayout?
                                                if (layoutBack != null) {
                                                    missingId = 2131363684
                                                    if (ViewBindings.findChildViewById(view, 2131363684) as TextView? != null) {
                                                        missingId = 2131363688
                                                        if (ViewBindings.findChildViewById(view, 2131363688) as ConstraintLayout? != null) {
                                                            missingId = 2131364305
                                                            val layoutRejectReason =
                                                                ViewBindings.findChildViewById(view, 2131364305) as ConstraintLayout?
                                                            if (layoutRejectReason != null) {
                                                                missingId = 2131364306
                                                                if (ViewBindings.findChildViewById(view, 2131364306) as TextView? != null) {
                                                                    missingId = 2131364307
                                                                    val tvAuditOpinion =
                                                                        ViewBindings.findChildViewById(view, 2131364307) as TextView?
                                                                    if (tvAuditOpinion != null) {
                                                                        // Only this innermost path returns; any missing view
                                                                        // leads to the throw below.
                                                                        return ActivityRescueReviewStatusBinding(
                                                                            view as ConstraintLayout,
                                                                            tvAction, layoutCustomerService, ivIcon,
                                                                            tvDescription, tvState, layoutBack,
                                                                            layoutRejectReason, tvAuditOpinion
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
"Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    /**
     * 审核状态页使用透明状态栏。
     */
    override fun preCreate() {
        // Makes the window's status bar transparent and passes false to setLightStatusBar, whereas
        // RescueAuthActivity passes true.
        window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(false)
    }

    /**
     * 页面初始化时先绑定点击事件，再用启动参数渲染首屏默认状态。
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        // When the intent has no int under EXTRA_AUDIT_STATUS, the status falls back to 2, the
        // same value the field starts with. The local render below is built from a RescuerInfoBean
        // that sets only auditStatus, so every other field keeps its default.
        auditStatus = intent.getIntExtra(EXTRA_AUDIT_STATUS, 2)
        // Listeners are attached before the first render. The four listeners share one class and
        // differ only by index: 0 for layoutBack, 1 for ivIcon, 2 for tvAction and 3 for
        // layoutCustomerService.
        binding.apply {
            layoutBack.setOnClickListener(
                RescueReviewClickListener(this@RescueReviewStatusActivity, 0)
            )
            ivIcon.setOnClickListener(
                RescueReviewClickListener(this@RescueReviewStatusActivity, 1)
            )
            tvAction.setOnClickListener(
                RescueReviewClickListener(this@RescueReviewStatusActivity, 2)
            )
            layoutCustomerService.setOnClickListener(
                RescueReviewClickListener(this@RescueReviewStatusActivity, 3)
            )
        }
        // 进入页面时先本地渲染一次。
        renderReviewStatus(RescueReviewStatusUi.fromRescuerInfo(RescuerInfoBean(auditStatus = auditStatus)))
    }

    /**
     * 页面回到前台时刷新一次数据。
     */
    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including the first one after creation, so the
        // data is fetched again each time. The results reach the screen through the uiState
        // collection in onObserve.
        viewModel.loadData()
    }

    companion object {
        /**
         * Key for the int audit status read in initWithBundle. A value stored under it with any
         * other type is ignored by getIntExtra, which then falls back to 2.
         */
        const val EXTRA_AUDIT_STATUS = "extra_audit_status"
    }
}
