/*
 * Shows one reporting record's details and lets the user switch the personal section between two
 * renderings. initViews reads "code" and "id" from the intent and asks
 * ReportingPostSubmitViewModel for the person info. onObserve collects uiStateFlow and fills the
 * header, dates, certificate, agreement list and status tag. renderPersonInfo and renderScopeInfo
 * both write the shared personal fields, and isScopeMode records which one ran last; the click
 * handler in initWithBundle reads that flag and the cached beans to pick the next rendering.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ReportingPersonInfoViewBean
import cn.solmeza.tanxian.app.data.model.ReportingScopeNamePhoneBean
import cn.solmeza.tanxian.app.databinding.ActivityInformationViewBinding
import cn.solmeza.tanxian.app.ui.adapter.InformationAgreementAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitUiState
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InformationViewActivity : Hilt_InformationViewActivity<ActivityInformationViewBinding, ReportingPostSubmitViewModel>() {

    override fun isAdventureRecordMenu(): Boolean = true


    override fun getViewModelClass() = ReportingPostSubmitViewModel::class.java

    /**
     * The base class returns its view model without the concrete type, so this getter casts it; a
     * different view model class would fail the cast.
     */
    private val viewModel get() = getViewModel() as ReportingPostSubmitViewModel

    private val agreementAdapter = InformationAgreementAdapter()


    /**
     * These fields are internal and mutable so the click handler, the collector and the render
     * methods can share state: the request arguments, the last beans shown and which rendering is
     * active.
     */
    internal var code: String = ""
    internal var reportingId: Int = REQUEST_ID_NONE
    internal var personInfo: ReportingPersonInfoViewBean? = null
    internal var scopeInfo: ReportingScopeNamePhoneBean? = null
    internal var isScopeMode: Boolean = false
    /**
     * Key built from selected person-info fields, so a repeated emission with the same values
     * skips the full redraw.
     */
    private var lastStateKey: String? = null

    override fun createBinding(inflater: LayoutInflater): ActivityInformationViewBinding =
        ActivityInformationViewBinding.inflate(inflater)

    override fun initViews() {
        code = intent.getStringExtra("code") ?: ""
        // A missing "id" extra falls back to REQUEST_ID_NONE (0), and that value is still passed
        // to the load call.
        reportingId = intent.getIntExtra("id", REQUEST_ID_NONE)
        viewModel.loadPersonInfo(reportingId, code)

    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.v.setTitle(getString(R.string.activity_post_title_info_view))
        binding.v.setStatusBarInsetEnabled(true)
        binding.h.layoutManager = LinearLayoutManager(this)
        binding.h.adapter = agreementAdapter
        // The eye toggles between the masked person info and the plain one, loaded on first use.
        binding.f.setOnClickListener {
            when {
                // When the second rendering is showing, a click goes back to the cached person
                // info; if personInfo is still null, nothing changes.
                isScopeMode -> personInfo?.let(::renderPersonInfo)
                // A cached plain bean is reused, so loadPlainPersonInfo runs only until a result
                // has arrived through onObserve.
                scopeInfo != null -> renderScopeInfo(scopeInfo!!)
                else -> viewModel.loadPlainPersonInfo(reportingId, code)
            }
        }
    }
    companion object {
        private const val REQUEST_ID_NONE = 0

        /**
         * Joins two optional strings with a full-width bar and drops empty or null sides, e.g.
         * ("A","B") gives "A｜B", ("A",null) gives "A" and (null,"") gives "".
         */
        fun joinNonEmpty(first: String?, second: String?): String {
            val va = first.orEmpty()
            val vb = second.orEmpty()
            return when {
                va.isNotEmpty() && vb.isNotEmpty() -> "$va｜$vb"
                va.isNotEmpty() -> va
                vb.isNotEmpty() -> vb
                else -> ""
            }
        }
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Each emission is handled in full, but the plain-info branch is nested inside
            // personInfo?.let, so plain info is applied only when person info is present in the
            // same state.
            viewModel.uiStateFlow.collect { uiState: ReportingPostSubmitUiState ->
                uiState.personInfo?.let { bean ->
                    val key =
                        listOf(
                            bean.id,
                            bean.realName,
                            bean.cardId,
                            bean.contactNumber,
                            bean.authStatus,
                            bean.checkStatus,
                            bean.examineStatus,
                            bean.agreement?.size
                        ).joinToString("_")
                    // Null fields still join as "null", e.g. "7_X_null_…", so a null-to-value
                    // change also changes the key and triggers a redraw.
                    if (lastStateKey != key) {
                        lastStateKey = key
                        personInfo = bean
                        scopeInfo = null
                        // New person data drops the cached plain bean and leaves the second
                        // rendering, so the next click fetches fresh plain info.
                        isScopeMode = false

                        // A blank or null title falls back to the default title string.
                        binding.i.text = bean.title.orEmpty().ifBlank { getString(R.string.info_title_default) }
                        binding.l.text = bean.id?.let { "（$it）" }.orEmpty()
                        binding.u.text = joinNonEmpty(bean.area, bean.routeName).orEmpty()
                        // Date range shown as "start至end", or whichever side is present
                        val startDate = bean.startDate.orEmpty()
                        val endDate = bean.endDate.orEmpty()
                        binding.o.text = when {
                            startDate.isNotEmpty() && endDate.isNotEmpty() -> "${startDate}至$endDate"
                            startDate.isNotEmpty() -> startDate
                            endDate.isNotEmpty() -> endDate
                            else -> ""
                        }
                        binding.q.text = "负责人：" + bean.linkName.orEmpty()
                        // binding.c is shown only when checkStatus is exactly 2; binding.d
                        // receives the check comment either way.
                        binding.c.isVisible = (bean.checkStatus == 2)
                        binding.d.text = bean.checkComment.orEmpty()

                        renderPersonInfo(bean)

                        val certificate = bean.certificate
                        val hasCertificate = !certificate.isNullOrEmpty()
                        binding.g.isVisible = hasCertificate
                        if (hasCertificate) {
                            GlideUtils.loadCenterCropRoundedImage(binding.e, certificate, 8, R.drawable.placeholder_image)
                            val raw = certificate
                            // The click listener is reset on every redraw, so a later record
                            // without a certificate cannot keep opening an old image.
                            binding.e.setOnClickListener { startActivity(ReportingImagePreviewActivity.createIntent(this@InformationViewActivity, raw)) }
                        } else {
                            binding.e.setOnClickListener(null)
                        }

                        agreementAdapter.replaceItems(bean.agreement.orEmpty())

                        // authStatus 1, 2 and 3 map to the through, reject and timeout tag
                        // strings; null or any other value shows the pending tag.
                        binding.b.text = when (bean.authStatus) {
                            1 -> getString(R.string.info_manage_tag_through)
                            2 -> getString(R.string.info_manage_tag_reject)
                            3 -> getString(R.string.info_manage_tag_timeout)
                            else -> getString(R.string.info_manage_tag_pending)
                        }
                        binding.b.setTextColor(getColor(R.color.white))

                        // The text and the visibility both depend on authTime, so a null or empty
                        // value hides the view and leaves its text empty.
                        binding.j.text = bean.authTime?.let { getString(R.string.info_phone_prefix, it) }.orEmpty()
                        binding.j.isVisible = !bean.authTime.isNullOrEmpty()
                    }

                    val scopeBean = uiState.plainPersonInfo
                    // The bean is re-rendered only when it differs from the cached one by equals,
                    // so repeated emissions of the same plain info do not switch the view again.
                    if (scopeBean != null && scopeInfo != scopeBean) {
                        scopeInfo = scopeBean
                        renderScopeInfo(scopeBean)
                    }
                }
            }
        }
    }

    internal fun renderPersonInfo(bean: ReportingPersonInfoViewBean) {
        // Resetting the flag here makes the next click follow the cached-plain-or-load path
        // instead of returning to this view.
        isScopeMode = false
        binding.f.setImageResource(R.drawable.information_none)
        binding.s.text = joinNonEmpty(bean.realName, bean.phone).orEmpty()
        binding.k.text = bean.cardId.orEmpty()
        // isInsure 1 shows "是", 2 shows "否", and anything else leaves the field empty.
        binding.p.text = when (bean.isInsure) {
            1 -> "是"
            2 -> "否"
            else -> ""
        }
        binding.r.text = bean.patientHistory.orEmpty()
        binding.m.text = bean.contactName.orEmpty()
        binding.n.text = bean.contactNumber.orEmpty()
        binding.t.text = bean.roleName.orEmpty()
        binding.t.isVisible = !bean.roleName.isNullOrEmpty()
        // role 1 and role 5 get their own backgrounds; every other value, null included, uses the
        // members background.
        binding.t.setBackgroundResource(
            when (bean.role) {
                1 -> R.drawable.icon_information_guide
                5 -> R.drawable.icon_information_leader
                else -> R.drawable.icon_information_members
            }
        )
    }

    /**
     * Only the name/phone, card and contact fields are overwritten, so the insurance, history and
     * role fields keep what renderPersonInfo last wrote.
     */
    internal fun renderScopeInfo(bean: ReportingScopeNamePhoneBean) {
        isScopeMode = true
        binding.f.setImageResource(R.drawable.information_outside)
        binding.s.text = joinNonEmpty(bean.realName, bean.phone).orEmpty()
        binding.k.text = bean.cardId.orEmpty()
        binding.m.text = bean.contactName.orEmpty()
        binding.n.text = bean.contactNumber.orEmpty()
    }

}
