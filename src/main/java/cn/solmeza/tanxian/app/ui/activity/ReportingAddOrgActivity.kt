/*
 * Collects an organization's details for a reporting record, along with its licence image and a
 * signed commitment letter. initViews reads the record code and category from the intent, falling
 * back to AdventureReportingSessionManager, and asks ReportingFormViewModel to load either the
 * existing organization or only the pledge agreement. onObserve fills the form from uiState, and
 * reacts to resultEvents for saving, uploads and licence recognition. An image pick records its
 * target in pendingUploadTarget, and the picker callback uploads the picked file for that target.
 * The ImageUploaded event then stores and previews the URL, and for the licence it starts
 * recognition, whose results fill in the text fields. onSaveInstanceState and initWithBundle save
 * and restore the same fields under matching keys, so recreation keeps the URLs, the pledge and a
 * pick still in progress.
 */
package cn.solmeza.tanxian.app.ui.activity

import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView.Companion.showDefaultAction
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.isVisible

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.app.databinding.ActivityReportingAddOrgBinding
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingUploadTarget
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.media.ImageCropOptions
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerConfig
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerLauncher
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerResult

import dagger.hilt.android.AndroidEntryPoint
import unnamed.ReportingAddOrgClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportingAddOrgActivity : Hilt_ReportingAddOrgActivity<ActivityReportingAddOrgBinding, ReportingFormViewModel>() {

    /**
     * Each access casts the base class's getViewModel result.
     */
    private val viewModel get() = getViewModel() as ReportingFormViewModel

    override fun getViewModelClass() = ReportingFormViewModel::class.java
    override fun isAdventureRecordMenu(): Boolean = true

    @JvmField var reportingCode: String = ""
    /**
     * Read from the "is_edit" extra; it chooses whether initViews loads the organization or only
     * the agreement.
     */
    private var isEdit: Boolean = false
    /**
     * Starts at 1, and initViews then replaces it with the intent extra or the session category.
     */
    @JvmField var reportingCate: Int = 1
    @JvmField var orgImageUrl: String = ""
    @JvmField var commitmentImageUrl: String = ""
    @JvmField var agreementUrl: String = ""
    /**
     * Stays 0 until the agreement or the organization supplies an id.
     */
    @JvmField var pledgeId: Int = 0
    /**
     * Code of the organization last used to fill the form; it is null before the first fill and
     * survives recreation.
     */
    private var filledOrgCode: String? = null
    /**
     * Target of the pick in progress; the picker callback clears it whenever a result arrives.
     */
    private var pendingUploadTarget: ReportingUploadTarget? = null
    private lateinit var imagePickerLauncher: MediaPickerLauncher

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { state ->
                state.orgAgreement?.let {
                    // A null id keeps the value already held.
                    pledgeId = it.id ?: pledgeId
                    agreementUrl = it.content.orEmpty()
                }
                state.org?.let { org ->
                    // Only fill the form once per loaded organization
                    if (!org.code.isNullOrBlank() && filledOrgCode != org.code) {
                        // The error strip shows only when the status equals 2, but its text is set
                        // in every case.
                        binding.llError.isVisible = org.instExamineStatus == 2
                        binding.tvErrorContent.text = org.examineComment.orEmpty()
                        binding.etOrgName.setText(org.institutionName)
                        binding.etSocialCode.setText(org.creditCode)
                        binding.etAddress.setText(org.address)
                        binding.etLegalPerson.setText(org.business)
                        // Both image URLs are replaced by the organization's values, even if an
                        // upload set them earlier.
                        commitmentImageUrl = org.declaration
                        orgImageUrl = org.institutionImg
                        pledgeId = org.pledgeId ?: pledgeId
                        // If pledgeContent is null or blank, the agreement URL loaded earlier is
                        // kept; for example, null becomes "", which is blank, so agreementUrl is
                        // unchanged.
                        agreementUrl = org.pledgeContent.orEmpty().ifBlank { agreementUrl }
                        showOrgImage(orgImageUrl)
                        showCommitment(commitmentImageUrl)
                        // This is set only after filling, so later emissions with the same code
                        // leave the user's edits alone.
                        filledOrgCode = org.code
                    }
                }
            }
        }

        scope.launch {
            viewModel.resultEvents.collect { event ->
                when (event) {
                    is ReportingFormEvent.OrgSaved -> finish()
                    is ReportingFormEvent.ImageUploaded -> {
                        when (event.target) {
                            // Both licence targets share this path; recognition runs on the
                            // uploaded URL, and its result arrives later as OrgOcrLoaded.
                            ReportingUploadTarget.ORG_IMAGE, ReportingUploadTarget.ORG_LICENSE -> {
                                orgImageUrl = event.url
                                showOrgImage(event.url)
                                viewModel.recognizeOrgLicense(event.url)
                            }
                            // The commitment targets only store and show the URL; no recognition
                            // runs for them.
                            ReportingUploadTarget.COMMITMENT, ReportingUploadTarget.ORG_COMMITMENT -> {
                                commitmentImageUrl = event.url
                                showCommitment(event.url)
                            }
                            else -> Unit
                        }
                    }
                    is ReportingFormEvent.OrgOcrLoaded -> {
                        // Null data changes nothing; each field is overwritten only by a non-blank
                        // value, so a blank recognized address leaves the typed address in place.
                        event.data?.let { orgOcr ->
                            orgOcr.institutionName?.takeIf(String::isNotBlank)?.let { binding.etOrgName.setText(it) }
                            orgOcr.creditCode?.takeIf(String::isNotBlank)?.let { binding.etSocialCode.setText(it) }
                            orgOcr.address?.takeIf(String::isNotBlank)?.let { binding.etAddress.setText(it) }
                            orgOcr.business?.takeIf(String::isNotBlank)?.let { binding.etLegalPerson.setText(it) }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityReportingAddOrgBinding =
        ActivityReportingAddOrgBinding.inflate(inflater)

    override fun initViews() {
        isEdit = intent.getBooleanExtra("is_edit", false)
        // A missing or blank "reporting_code" falls back to the session's commonBean code, or to
        // "" if that is absent.
        reportingCode = intent.getStringExtra("reporting_code")
            .orEmpty()
            .ifBlank { AdventureReportingSessionManager.commonBean?.code.orEmpty() }
        // The session category is used only when the extra is absent.
        reportingCate = intent.getIntExtra(
            "reporting_cate",
            AdventureReportingSessionManager.cate
        )
        // In edit mode the loaded organization fills the form through uiState; otherwise only the
        // agreement's id and URL arrive.
        if (isEdit) {
            viewModel.loadOrg(reportingCode)
        } else {
            viewModel.loadOrgAgreement(reportingCode)
        }
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        savedInstanceState?.let {
            orgImageUrl = it.getString(STATE_ORG_IMAGE_URL).orEmpty()
            commitmentImageUrl = it.getString(STATE_COMMITMENT_IMAGE_URL).orEmpty()
            agreementUrl = it.getString(STATE_AGREEMENT_URL).orEmpty()
            // getInt returns 0 when the key is missing.
            pledgeId = it.getInt(STATE_PLEDGE_ID)
            filledOrgCode = it.getString(STATE_FILLED_ORG_CODE)
            // The enum is matched by name, and an unknown name gives null, so the result of that
            // pick is not uploaded.
            pendingUploadTarget = it.getString(STATE_PENDING_UPLOAD_TARGET)?.let { value ->
                ReportingUploadTarget.entries.firstOrNull { target -> target.name == value }
            }
        }
        // The callback takes the target and clears it before branching, so each pick is used at
        // most once; a Success with no target is dropped.
        imagePickerLauncher = MediaPickerLauncher(this, this) { result ->
            val target = pendingUploadTarget
            pendingUploadTarget = null
            when (result) {
                is MediaPickerResult.Success -> target?.let { viewModel.uploadReportingImage(result.uri, it) }
                MediaPickerResult.Canceled -> Unit
                is MediaPickerResult.Failure -> showToast(result.message)
            }
        }
        binding.header.setTitle(getString(R.string.report_history_add_unit_title))
        binding.header.setStatusBarInsetEnabled(true)
        // The save checks the form in order before it saves (ReportingAddOrgClickListener's kind 5).
        binding.header.showDefaultAction(getString(R.string.report_history_save)) {
            ReportingAddOrgClickListener(this, 5).onClick(binding.header)
        }
        // The counters only display the length against the maximum; they do not restrict input.
        bindCount(binding.etOrgName, binding.tvOrgCount, 50)
        bindCount(binding.etSocialCode, binding.tvSocialCodeCount, 18)
        bindCount(binding.etAddress, binding.tvAddressCount, 100)
        bindCount(binding.etLegalPerson, binding.tvLegalPersonCount, 1000)
        // The licence and the commitment letter are picked (0, 1), the licence previewed (2) and removed (4), the
        // pledge's link copied (3), and the guidance opened (6).
        binding.clOrgImage.setOnClickListener(ReportingAddOrgClickListener(this, 0))
        binding.clUploadCommitment.setOnClickListener(ReportingAddOrgClickListener(this, 1))
        binding.ivOrgImage.setOnClickListener(ReportingAddOrgClickListener(this, 2))
        binding.tvCopyPledge.setOnClickListener(ReportingAddOrgClickListener(this, 3))
        binding.tvDeleteLicense.setOnClickListener(ReportingAddOrgClickListener(this, 4))
        binding.tvGuidance.setOnClickListener(ReportingAddOrgClickListener(this, 6))
        // agreementUrl is read at click time, so these taps show the latest agreement loaded.
        binding.tvFileName.setOnClickListener {
            showPrivacyWebDialog(this, getString(R.string.dialog_title_safety_commitment_book), agreementUrl)
        }
        binding.tvPolicyAgreement.setOnClickListener {
            showPrivacyWebDialog(this, getString(R.string.dialog_title_safety_commitment_book), agreementUrl)
        }
        binding.ivDeleteCommitment.setOnClickListener {
            // Removing the letter only clears the local URL and hides the file name.
            commitmentImageUrl = ""
            showCommitment(commitmentImageUrl)
        }
        binding.tvPolicyPrivacy.setOnClickListener {
            startActivity(
                Intent(this, CommonWebViewActivity::class.java)
                    .putExtra("url", AppBusinessConfig.buildApiUrl("/page/article.html?id=2"))
                    .putExtra("title", getString(R.string.dialog_title_privacy_agreement))
            )
        }
        // Renders any restored URLs; on a fresh start both are blank, so the add hint shows.
        showOrgImage(orgImageUrl)
        showCommitment(commitmentImageUrl)
    }

    /**
     * The URL only controls whether the file name is visible; the label text is fixed.
     */
    private fun showCommitment(url: String) {
        binding.tvUploadText.text = "企业安全责任承诺书"
        binding.tvFileName.isVisible = url.isNotBlank()
    }

    private fun showOrgImage(url: String) {
        // The add hint and the preview are mutually exclusive: a blank URL shows the hint, and any
        // other URL shows the image.
        binding.llAddImageHint.isVisible = url.isBlank()
        binding.ivOrgImage.isVisible = url.isNotBlank()
        binding.layoutLicensePreview.isVisible = url.isNotBlank()
        if (url.isNotBlank()) {
            GlideUtils.loadCenterCropRoundedImage(binding.ivOrgImage, url, cornerRadius = 12)
        }
    }

    fun launchImagePicker(target: ReportingUploadTarget) {
        // This must be set before the dialog opens so the callback knows where to upload; a second
        // call before the result arrives replaces the target.
        pendingUploadTarget = target
        imagePickerLauncher.showSourceDialog(
            MediaPickerConfig(
                cropOptions = ImageCropOptions()
            )
        )
    }

    private fun bindCount(editText: EditText, countView: TextView, maxLength: Int) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Shows "length/max" and switches colour once the length reaches the maximum; for
            // example, 50 characters in the organization name shows "50/50" in the limit colour,
            // and 49 shows "49/50" in the normal one.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                countView.text = "$length/$maxLength"
                countView.setTextColor(getColor(if (length >= maxLength) R.color.color_EB4D4D else R.color.color_8F97AA))
            }
        })
    }

    /**
     * These keys mirror the reads in initWithBundle, and the pending target is stored by its enum
     * name.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_ORG_IMAGE_URL, orgImageUrl)
        outState.putString(STATE_COMMITMENT_IMAGE_URL, commitmentImageUrl)
        outState.putString(STATE_AGREEMENT_URL, agreementUrl)
        outState.putInt(STATE_PLEDGE_ID, pledgeId)
        outState.putString(STATE_FILLED_ORG_CODE, filledOrgCode)
        outState.putString(STATE_PENDING_UPLOAD_TARGET, pendingUploadTarget?.name)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val STATE_ORG_IMAGE_URL = "state_org_image_url"
        private const val STATE_COMMITMENT_IMAGE_URL = "state_commitment_image_url"
        private const val STATE_AGREEMENT_URL = "state_agreement_url"
        private const val STATE_PLEDGE_ID = "state_pledge_id"
        private const val STATE_FILLED_ORG_CODE = "state_filled_org_code"
        private const val STATE_PENDING_UPLOAD_TARGET = "state_pending_upload_target"

        @JvmStatic
        fun trimmedText(editText: EditText): String =
            editText.text?.toString()?.trim() ?: ""
    }
}
