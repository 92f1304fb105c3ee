/*
 * Asks the view model for the person with loadSupplementPerson(id, code) and renders each new
 * person bean from uiStateFlow, filling the form with saved values. Two coroutines collect the
 * state and the events. The state brings the person and, when awaited, the plain name and phone;
 * the events bring the uploaded certificate URL, the requirement dialog and the saved signal. A
 * picked image goes straight to uploadCertificate. After SupplementSaved, the screen opens
 * ReportingConfirmationAgreementActivity with the code and person id and closes itself.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.core.view.isVisible
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ReportingScopeNamePhoneBean
import cn.solmeza.tanxian.app.data.model.ReportingSupplementPersonBean
import cn.solmeza.tanxian.app.databinding.ActivityInformationSupplementBinding
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerLauncher
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ClickDispatcher

/**
 * A report member fills in the rest of their information (ID card, insurance, medical history,
 * certificate, emergency contact). Opened with the report "code" and the person "id". The clicks
 * go through ClickDispatcher (0 picker, 1 save, 2 plain name/phone, 3/4 type, else certificate
 * requirement); a save opens the member's information view.
 */
@AndroidEntryPoint
class InformationSupplementActivity :
    Hilt_InformationSupplementActivity<ActivityInformationSupplementBinding, ReportingPostSubmitViewModel>() {

    /**
     * Casts the base class's view model on every read; it is the class that getViewModelClass
     * names.
     */
    val viewModel get() = getViewModel() as ReportingPostSubmitViewModel

    override fun getViewModelClass() = ReportingPostSubmitViewModel::class.java

    override fun isAdventureRecordMenu(): Boolean = true

    /**
     * Set from the intent in initViews.
     */
    var code: String = ""
    /**
     * Defaults to 0 when the id extra is missing.
     */
    var id: Int = 0
    /**
     * Taken from the saved person in render and replaced by each uploaded URL; empty when there is
     * none.
     */
    var certificateUrl: String = ""
    /** The member's role; role 5 (work unit) needs no certificate. */
    var supplementType: Int = 0
    /**
     * Null until renderSupplementType runs. A value of 1 or 2 selects one of the two type buttons;
     * any other value selects neither.
     */
    var selectedType: Int? = null
    /** Masked name and phone as loaded; shown again when the plain view is collapsed. */
    var scopeText: String = ""
    /**
     * The plain name and phone once they have arrived and been applied.
     */
    var scopeBean: ReportingScopeNamePhoneBean? = null
    /**
     * Once true, a re-rendered person no longer overwrites the plain text shown in q.
     */
    var scopeApplied = false
    /**
     * Must be set before the plain info arrives. A plainPersonInfo in the state is ignored unless
     * this is true, and it is cleared after one use.
     */
    var awaitingScope = false
    /**
     * A state emission whose person equals this one does not re-render, so it cannot overwrite
     * what the user has typed.
     */
    private var lastPerson: ReportingSupplementPersonBean? = null
    /**
     * Created in initWithBundle, so the picker click must not fire before then.
     */
    internal lateinit var mediaPickerLauncher: MediaPickerLauncher

    override fun createBinding(inflater: LayoutInflater) = ActivityInformationSupplementBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.information_supplement_title))
        binding.header.setStatusBarInsetEnabled(true)
        // A picked image is uploaded at once; its URL comes back as CertificateUploaded.
        mediaPickerLauncher = MediaPickerLauncher(this, this) { result ->
            when (result) {
                is MediaPickerResult.Success -> viewModel.uploadCertificate(result.uri)
                MediaPickerResult.Canceled -> Unit
                is MediaPickerResult.Failure -> showToast(result.message)
            }
        }
        binding.ivCertificate.setOnClickListener(ClickDispatcher(this, 0))
        binding.tvSave.setOnClickListener(ClickDispatcher(this, 1))
        binding.b.setOnClickListener(ClickDispatcher(this, 2))
        binding.tvTypeOne.setOnClickListener(ClickDispatcher(this, 3))
        binding.tvTypeTwo.setOnClickListener(ClickDispatcher(this, 4))
        binding.tvCertificateRequirement.setOnClickListener(ClickDispatcher(this, 5))
        // The two insurance boxes act as one choice.
        binding.p.setOnCheckedChangeListener { _, checked -> if (checked) binding.o.isChecked = false }
        binding.o.setOnCheckedChangeListener { _, checked -> if (checked) binding.p.isChecked = false }
    }

    override fun initViews() {
        code = intent.getStringExtra("code").orEmpty()
        id = intent.getIntExtra("id", 0)
        // Runs once the views exist; the result arrives through uiStateFlow in onObserve.
        viewModel.loadSupplementPerson(id, code)
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiStateFlow.collect { state ->
                val person = state.supplementPerson
                // Null or unchanged persons are skipped; a new person replaces lastPerson before
                // it is rendered.
                if (person != null && person != lastPerson) {
                    lastPerson = person
                    render(person)
                }
                // Plain name and phone are applied only when the user asked for them.
                val plain = state.plainPersonInfo
                if (plain != null && awaitingScope) {
                    awaitingScope = false
                    scopeBean = plain
                    scopeApplied = true
                    renderScope(plain)
                }
            }
        }
        scope.launch {
            viewModel.uiEvents.collect { event ->
                when (event) {
                    is ReportingPostSubmitEvent.CertificateUploaded -> {
                        // The uploaded URL replaces any certificate that was saved before.
                        certificateUrl = event.url
                        GlideUtils.loadCenterCropImage(binding.ivCertificate, event.url, R.mipmap.zhinan_shangchuantianjia)
                    }
                    is ReportingPostSubmitEvent.ShowCertificateRequirement -> CommonDialogs.showConfirmDialog(
                        this@InformationSupplementActivity,
                        ConfirmDialogSpec(title = event.data?.title, message = event.data?.content.orEmpty(), showCancel = false),
                        onConfirm = {},
                        onceAction = null,
                    )
                    // Saved information leads on to the member's agreements, then the authentication.
                    is ReportingPostSubmitEvent.SupplementSaved -> {
                        startActivity(
                            Intent(this@InformationSupplementActivity, ReportingConfirmationAgreementActivity::class.java)
                                .putExtra("code", event.code)
                                .putExtra("id", event.personId)
                        )
                        // Closing this form means back from the agreement screen does not return
                        // to it.
                        finish()
                    }
                    else -> Unit
                }
            }
        }
    }

    /** Shows the report and person, and fills the form with what was saved before. */
    private fun render(person: ReportingSupplementPersonBean) {
        // A missing role becomes 0.
        supplementType = person.role ?: 0
        binding.tvSupplementTitle.text = person.title.orEmpty()
        binding.tvSupplementCode.text = getString(R.string.mine_reporting_code, person.code.orEmpty())
        binding.tvSupplementDate.text = getString(R.string.mine_reporting_date, person.startDate.orEmpty(), person.endDate.orEmpty())
        binding.tvSupplementArea.text = InformationViewActivity.joinNonEmpty(person.area, person.routeName)
        binding.tvSupplementComment.text = person.examineComment.orEmpty()
        binding.tvSupplementComment.isVisible = !person.examineComment.isNullOrBlank()
        // Joins the non-blank role name, name and phone with a full-width bar. For example, role
        // "Leader", name "Z**" and phone "138****0000" give "Leader｜Z**｜138****0000".
        scopeText = listOf(person.roleName, person.realName, person.phone).filter { !it.isNullOrBlank() }.joinToString("｜")
        // Once the plain view is applied, a re-render leaves it on screen.
        if (!scopeApplied) binding.q.text = scopeText
        binding.d.setText(person.cardId.orEmpty())
        // An isInsure of 1 checks p and 2 checks o; any other value leaves both unchecked.
        binding.p.isChecked = person.isInsure == 1
        binding.o.isChecked = person.isInsure == 2
        binding.s.setText(person.patientHistory.orEmpty())
        binding.l.setText(person.contactName.orEmpty())
        binding.n.setText(person.contactNumber.orEmpty())
        certificateUrl = person.certificate.orEmpty()
        // A blank certificate leaves the picker image unchanged.
        if (certificateUrl.isNotBlank()) {
            GlideUtils.loadCenterCropImage(binding.ivCertificate, certificateUrl, R.mipmap.zhinan_shangchuantianjia)
        }
    }

    /**
     * Sets b's image to ic_eyes_open and shows the plain name and phone, without the role name
     * that scopeText carries.
     */
    fun renderScope(bean: ReportingScopeNamePhoneBean) {
        binding.b.setImageResource(R.mipmap.ic_eyes_open)
        binding.q.text = listOf(bean.realName, bean.phone).filter { !it.isNullOrBlank() }.joinToString("｜")
    }

    fun renderSupplementType(type: Int?) {
        selectedType = type
        // Either one of the two type buttons is selected, or neither is.
        binding.tvTypeOne.isSelected = type == 1
        binding.tvTypeTwo.isSelected = type == 2
    }

    companion object {
        const val stability = 0

        fun trimmedText(editText: EditText): String = editText.text.toString().trim()
    }
}
