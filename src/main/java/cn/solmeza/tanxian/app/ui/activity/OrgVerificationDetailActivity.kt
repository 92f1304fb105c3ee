/*
 * Shows one organisation's verification detail and lets the reviewer reject it through a review
 * dialog. initWithBundle reads the code, id, is_org, type and indexNumber extras into fields, and
 * initViews passes those fields to loadOrgDetail, so they must be set before it runs. onObserve
 * collects two flows at once: uiState fills the text views and avatar and stores imageUrl and
 * safetyCommitment for the click handlers, while a Checked event from eventFlow closes the screen.
 * A dialog result goes to checkOrg, whose outcome comes back as that event.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityOrgVerificationDetailBinding
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.OrgVerificationClickListener

@AndroidEntryPoint
class OrgVerificationDetailActivity : Hilt_OrgVerificationDetailActivity<ActivityOrgVerificationDetailBinding, ReportingVerificationModuleViewModel>() {
    private val viewModel get() = getViewModel() as ReportingVerificationModuleViewModel

    override fun getViewModelClass() = ReportingVerificationModuleViewModel::class.java

    @JvmField var code = ""
    @JvmField var targetId = DEFAULT_INT
    @JvmField var isOrg = 1
    /**
     * Decides whether statusLayout is shown; only 2 shows it.
     */
    private var type = 1
    /**
     * Position label such as "3/10" from the list screen; blank when the extra is missing.
     */
    private var indexNumber = ""
    @JvmField
    var imageUrl = ""
    @JvmField
    var safetyCommitment = ""

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun isAdventureRecordMenu(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): ActivityOrgVerificationDetailBinding =
        ActivityOrgVerificationDetailBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.title_verification_detail))
        binding.header.setStatusBarInsetEnabled(true)
        code = intent.getStringExtra("code") ?: ""
        targetId = intent.getIntExtra("id", DEFAULT_INT)
        isOrg = intent.getIntExtra("is_org", 1)
        type = intent.getIntExtra("type", 1)
        indexNumber = intent.getStringExtra("indexNumber") ?: ""
        ReportingReviewDialogFragment.listenForResult(supportFragmentManager, this, code, 3, targetId) { _, result ->
            // A review result rejects (status 2) with the comment and the uploaded photos.
            viewModel.checkOrg(
                code,
                2,
                result.getString(ReportingReviewDialogFragment.RESULT_COMMENT).orEmpty(),
                result.getStringArrayList(ReportingReviewDialogFragment.RESULT_PHOTOS).orEmpty().filter { it.isNotBlank() }.joinToString(","),
                targetId,
                isOrg,
            )
        }
        // Any type other than 2 hides the layout.
        binding.statusLayout.visibility = if (type == 2) View.VISIBLE else View.GONE
        // ORs in the underline flag so the view's other paint flags are kept.
        binding.declarationText.paintFlags = binding.declarationText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.avatar.setOnClickListener(OrgVerificationClickListener(this, 0))
        // safetyCommitment is read when the click happens, so it uses the latest detail, or an
        // empty string before one has loaded.
        binding.actionOne.setOnClickListener { showPrivacyWebDialog(this, getString(R.string.dialog_title_safety_commitment_book), safetyCommitment) }
        binding.actionTwo.setOnClickListener(OrgVerificationClickListener(this, 2))
        binding.actionThree.setOnClickListener(OrgVerificationClickListener(this, 3))
    }

    override fun initViews() {
        viewModel.loadOrgDetail(isOrg, targetId, code)
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { state ->
                state.orgDetail?.let { detail ->
                    val prefix = indexNumber.takeIf { it.isNotBlank() }?.let { "$it." } ?: ""
                    val institution = detail.institutionStr.orEmpty()
                    val name = detail.institutionName.orEmpty()
                    // Joins the index prefix, institution and name, skipping blank parts
                    binding.nameText.text = when {
                        // With prefix "3/10.", institution "A" and name "B", this gives
                        // "3/10.A｜B". If the name is blank, every branch falls through to the
                        // blank name.
                        prefix.isNotBlank() && institution.isNotBlank() && name.isNotBlank() -> "$prefix$institution｜$name"
                        prefix.isNotBlank() && name.isNotBlank() -> "$prefix$name"
                        institution.isNotBlank() && name.isNotBlank() -> listOf(institution, "｜", name).joinToString("")
                        else -> name
                    }
                    binding.creditCodeText.text = "社会信用代码${detail.creditCode.orEmpty()}"
                    binding.addressText.text = "地址/住所：${detail.address.orEmpty()}"
                    binding.businessText.text = "业务/经营范围：${detail.business.orEmpty()}"
                    imageUrl = detail.institutionImg.orEmpty()
                    // The image loads only for values starting with http in any case; otherwise
                    // the avatar keeps what it already shows.
                    if (imageUrl.startsWith("http", ignoreCase = true)) GlideUtils.loadCenterCropRoundedImage(binding.avatar, imageUrl, 12)
                    safetyCommitment = detail.declaration.orEmpty()
                    // A blank declaration shows a fixed placeholder, and a link shows a fixed
                    // title in its place. Any other text is shown as it is, while the click still
                    // passes the raw value.
                    binding.declarationText.text = when {
                        safetyCommitment.isBlank() -> "无"
                        safetyCommitment.startsWith("http", ignoreCase = true) -> "企业安全责任承诺书"
                        else -> safetyCommitment
                    }
                }
            }
        }
        // collect never returns while the flow is active, so each flow needs its own launch to be
        // collected alongside the other.
        scope.launch {
            viewModel.eventFlow.collect { event ->
                if (event is ReportingVerificationModuleEvent.Checked) finish()
            }
        }
    }
}
