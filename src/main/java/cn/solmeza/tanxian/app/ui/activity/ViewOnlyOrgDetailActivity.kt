/*
 * Shows an organization's verification details read-only, loaded by the code, id and is_org extras
 * from the launching intent. initViews reads those extras and asks ReportingPostSubmitViewModel to
 * load the detail. onObserve then collects the whole UI state, ignores emissions that lack
 * orgVerificationDetail or whose render key has not changed, and fills the text views, the
 * institution image and two preview click listeners. initWithBundle sets the header and underlines
 * the declaration text, and createBinding builds the view binding by hand.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityViewOnlyOrgDetailBinding
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ImagePreviewClickListener

@AndroidEntryPoint
class ViewOnlyOrgDetailActivity : Hilt_ViewOnlyOrgDetailActivity<ActivityViewOnlyOrgDetailBinding, ReportingPostSubmitViewModel>() {

    companion object

    /**
     * The next three fields default to the same values that initViews uses when an extra is
     * missing.
     */
    private var orgId: Int = 0
    private var orgCode: String = ""
    private var isOrg: Int = 1
    /**
     * Holds the key of the last detail drawn, or null before the first render; onObserve compares
     * against it to skip repeat work.
     */
    private var lastRenderKey: String? = null
    
    override fun isAdventureRecordMenu(): Boolean {
        return true
    }

    /**
     * Casts the base class's view model on every access; the cast holds because getViewModelClass
     * names the same type.
     */
    private val viewModel get() = getViewModel() as ReportingPostSubmitViewModel

    override fun getViewModelClass() = ReportingPostSubmitViewModel::class.java

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Every UI-state emission arrives here, including ones caused by unrelated fields, so
            // the detail check and the key check below filter them out.
            viewModel.uiStateFlow.collect { state ->
                val data = state.orgVerificationDetail ?: return@collect
                // The key joins id, name, check state and comment. For id 5, name "A", check 2 and
                // comment null it is "5_A_2_null". A change only to the address, business, credit
                // code, image or declaration yields the same key, so the screen is not redrawn.
                val nextRenderKey = "${data.id}_${data.institutionName}_${data.institutionCheck}_${data.checkComment}"
                if (lastRenderKey == nextRenderKey) {
                    return@collect
                }
                lastRenderKey = nextRenderKey
                
                // 设置审核状态提示
                val showCheckState = data.institutionCheck == 2
                // The layout shows only when institutionCheck is exactly 2, but the comment text
                // is set in every case.
                binding.checkStateLayout.visibility = if (showCheckState) android.view.View.VISIBLE else android.view.View.GONE
                binding.checkStateText.text = data.checkComment.orEmpty()
                binding.tvInstitutionName.text = data.institutionName.orEmpty()
                // The value goes through a label string, so a missing credit code still shows the
                // label with an empty value.
                binding.tvCreditCode.text = getString(R.string.label_social_credit_code, data.creditCode.orEmpty())
                binding.tvAddress.text = data.address.orEmpty()
                binding.tvBusiness.text = data.business.orEmpty()
                val institutionImg = data.institutionImg.orEmpty()
                // Only values that begin with "http", in any case (which also matches "https"),
                // are loaded; otherwise the ImageView keeps its previous content.
                if (institutionImg.startsWith("http", ignoreCase = true)) {
                    GlideUtils.loadCenterCropRoundedImage(binding.ivInstitutionImg, institutionImg, 12)
                }
                // This listener is attached even when the image string is empty or not a URL.
                binding.ivInstitutionImg.setOnClickListener(
                    ImagePreviewClickListener(
                        this@ViewOnlyOrgDetailActivity,
                        institutionImg,
                        0
                    )
                )
                val declaration = data.declaration.orEmpty()
                // A blank declaration shows the no-declaration label, and an http value shows the
                // view label while the listener below keeps the URL. Any other value is shown as
                // plain text.
                binding.tvDeclaration.text = when {
                    declaration.isBlank() -> getString(R.string.label_no_declaration)
                    declaration.startsWith("http", ignoreCase = true) -> getString(R.string.label_view)
                    else -> declaration
                }
                binding.llDeclaration.setOnClickListener(
                    ImagePreviewClickListener(
                        this@ViewOnlyOrgDetailActivity,
                        declaration,
                        1
                    )
                )
            }
        }
    }

    /**
     * Same pattern as the other detail screens: ten lookups, with missingId tracking the current
     * one so the exception can name it. The root must be a ConstraintLayout.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityViewOnlyOrgDetailBinding {
        val view = inflater.inflate(R.layout.activity_view_only_org_detail, null, false)
        var missingId = R.id.check_state_layout
        val checkStateLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.check_state_layout)
        if (checkStateLayout != null) {
            missingId = R.id.check_state_text
            val checkStateText = ViewBindings.findChildViewById<TextView>(view, R.id.check_state_text)
            if (checkStateText != null) {
                missingId = R.id.iv_institution_img
                val ivInstitutionImg = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_institution_img)
                if (ivInstitutionImg != null) {
                    missingId = R.id.ll_declaration
                    val llDeclaration = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_declaration)
                    if (llDeclaration != null) {
                        missingId = R.id.tv_address
                        val tvAddress = ViewBindings.findChildViewById<TextView>(view, R.id.tv_address)
                        if (tvAddress != null) {
                            missingId = R.id.tv_business
                            val tvBusiness = ViewBindings.findChildViewById<TextView>(view, R.id.tv_business)
                            if (tvBusiness != null) {
                                missingId = R.id.tv_credit_code
                                val tvCreditCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_credit_code)
                                if (tvCreditCode != null) {
                                    missingId = R.id.tv_declaration
                                    val tvDeclaration = ViewBindings.findChildViewById<TextView>(view, R.id.tv_declaration)
                                    if (tvDeclaration != null) {
                                        missingId = R.id.tv_institution_name
                                        val tvInstitutionName =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.tv_institution_name)
                                        if (tvInstitutionName != null) {
                                            missingId = R.id.view_header
                                            val viewHeader =
                                                ViewBindings.findChildViewById<SecondaryHeaderView>(view, R.id.view_header)
                                            if (viewHeader != null) {
                                                return ActivityViewOnlyOrgDetailBinding(
                                                    view as ConstraintLayout,
                                                    checkStateLayout, checkStateText, ivInstitutionImg, llDeclaration,
                                                    tvAddress, tvBusiness, tvCreditCode, tvDeclaration,
                                                    tvInstitutionName, viewHeader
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
        // Reached only when a lookup returned null, and missingId then names that view.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.viewHeader.setTitle(getString(R.string.title_organization_detail))
        binding.viewHeader.setStatusBarInsetEnabled(true)
        // Set once here, the underline stays when the text changes later, because setting text
        // does not reset paint flags.
        binding.tvDeclaration.paintFlags = binding.tvDeclaration.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun initViews() {
        orgCode = intent.getStringExtra("code").orEmpty()
        orgId = intent.getIntExtra("id", 0)
        isOrg = intent.getIntExtra("is_org", 1)
        // The result is delivered through uiStateFlow, which onObserve collects.
        viewModel.loadOrgVerificationDetail(isOrg, orgId, orgCode)
    }
    
}
