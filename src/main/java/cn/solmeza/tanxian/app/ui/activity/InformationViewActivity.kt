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

    private val agreementAdapter = InformationAgreementAdapter()


    private var code: String = ""
    private var reportingId: Int = REQUEST_ID_NONE
    private var personInfo: ReportingPersonInfoViewBean? = null
    private var scopeInfo: ReportingScopeNamePhoneBean? = null
    private var isScopeMode: Boolean = false
    private var lastStateKey: String? = null

    override fun createBinding(inflater: LayoutInflater): ActivityInformationViewBinding =
        ActivityInformationViewBinding.inflate(inflater)

    override fun initViews() {
        // Missing extras fall back to "" and REQUEST_ID_NONE, and the load still runs with those
        // values.
        code = intent.getStringExtra("code") ?: ""
        reportingId = intent.getIntExtra("id", REQUEST_ID_NONE)
        mViewModel.loadPersonInfo(reportingId, code)

    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        mBinding.v.setTitle(getString(R.string.activity_post_title_info_view))
        mBinding.v.setStatusBarInsetEnabled(true)
        mBinding.h.layoutManager = LinearLayoutManager(this)
        mBinding.h.adapter = agreementAdapter
        mBinding.f.setOnClickListener { finish() }
    }
    companion object {
        private const val REQUEST_ID_NONE = 0

        /**
         * Joins with a full-width bar and drops empty or null sides: ("A","B") gives "A｜B",
         * (null,"B") gives "B", and (null,"") gives "".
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
            mViewModel.uiStateFlow.collect { uiState: ReportingPostSubmitUiState ->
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
                    // Re-render only when this composite key changes. A change confined to fields
                    // outside the key (title, dates, certificate, agreement contents with the same
                    // count) is not redrawn. A null field shows as "null" in the key.
                    if (lastStateKey != key) {
                        lastStateKey = key
                        personInfo = bean
                        // Cleared so the scope check below always re-applies scope data after the
                        // person render, which overwrites the shared views s, k, m and n.
                        scopeInfo = null
                        isScopeMode = false

                        mBinding.i.text = bean.title.orEmpty().ifBlank { getString(R.string.info_title_default) }
                        // An id of 12 shows as "（12）". A null id leaves the text empty.
                        mBinding.l.text = bean.id?.let { "（$it）" }.orEmpty()
                        mBinding.u.text = joinNonEmpty(bean.area, bean.routeName).orEmpty()
                        // Date range shown as "start至end", or whichever side is present
                        val startDate = bean.startDate.orEmpty()
                        val endDate = bean.endDate.orEmpty()
                        mBinding.o.text = when {
                            startDate.isNotEmpty() && endDate.isNotEmpty() -> "$startDate至$endDate"
                            startDate.isNotEmpty() -> startDate
                            endDate.isNotEmpty() -> endDate
                            else -> ""
                        }
                        mBinding.q.text = "负责人：" + bean.linkName.orEmpty()
                        // The check comment block is shown only for checkStatus 2.
                        mBinding.c.isVisible = (bean.checkStatus == 2)
                        mBinding.d.text = bean.checkComment.orEmpty()

                        renderPersonInfo(bean)

                        val certificate = bean.certificate
                        val hasCertificate = !certificate.isNullOrEmpty()
                        mBinding.g.isVisible = hasCertificate
                        if (hasCertificate) {
                            GlideUtils.loadCenterCropImage(mBinding.e, certificate, R.drawable.placeholder_image, 8)
                            // The non-empty certificate value is captured for the click handler.
                            val raw = certificate
                            mBinding.e.setOnClickListener { openCertificateUrl(raw) }
                        } else {
                            // Clears the old listener so a stale certificate is not opened after
                            // the certificate disappears.
                            mBinding.e.setOnClickListener(null)
                        }

                        agreementAdapter.replaceItems(bean.agreement.orEmpty())

                        // Null or any unlisted status shows the pending tag.
                        mBinding.b.text = when (bean.authStatus) {
                            1 -> getString(R.string.info_manage_tag_through)
                            2 -> getString(R.string.info_manage_tag_reject)
                            3 -> getString(R.string.info_manage_tag_timeout)
                            else -> getString(R.string.info_manage_tag_pending)
                        }
                        mBinding.b.setTextColor(getColor(R.color.white))

                        mBinding.j.text = bean.authTime?.let { getString(R.string.info_phone_prefix, it) }.orEmpty()
                        // Hidden when authTime is null or empty.
                        mBinding.j.isVisible = !bean.authTime.isNullOrEmpty()
                    }

                    // Runs after the person block so scope values win on the shared fields. It is
                    // applied only when it differs (by !=) from the last one rendered.
                    val scopeBean = uiState.scopeInfo
                    if (scopeBean != null && scopeInfo != scopeBean) {
                        scopeInfo = scopeBean
                        renderScopeInfo(scopeBean)
                    }
                }
            }
        }
    }

    private fun renderPersonInfo(bean: ReportingPersonInfoViewBean) {
        isScopeMode = false
        mBinding.f.setImageResource(R.drawable.information_none)
        mBinding.s.text = joinNonEmpty(bean.realName, bean.phone).orEmpty()
        mBinding.k.text = bean.cardId.orEmpty()
        // 1 maps to yes, 2 to no, and anything else, including null, shows blank.
        mBinding.p.text = when (bean.isInsure) {
            1 -> "是"
            2 -> "否"
            else -> ""
        }
        mBinding.r.text = bean.patientHistory.orEmpty()
        mBinding.m.text = bean.contactName.orEmpty()
        mBinding.n.text = bean.contactNumber.orEmpty()
        mBinding.t.text = bean.roleName.orEmpty()
        mBinding.t.isVisible = !bean.roleName.isNullOrEmpty()
        mBinding.t.setBackgroundResource(
            when (bean.role) {
                1 -> R.drawable.icon_information_guide
                5 -> R.drawable.icon_information_leader
                else -> R.drawable.icon_information_members
            }
        )
    }

    private fun renderScopeInfo(bean: ReportingScopeNamePhoneBean) {
        isScopeMode = true
        mBinding.f.setImageResource(R.drawable.information_outside)
        mBinding.s.text = joinNonEmpty(bean.realName, bean.phone).orEmpty()
        mBinding.k.text = bean.cardId.orEmpty()
        mBinding.m.text = bean.contactName.orEmpty()
        mBinding.n.text = bean.contactNumber.orEmpty()
    }

}
