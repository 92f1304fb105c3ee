/*
 * Shows one person's submitted review details and lets the reviewer send one of two check results
 * for that record. `initWithBundle` reads `code`, `id`, `is_org`, `type` and `indexNumber` from
 * the launching intent. `initViews` then asks the view model to load the detail, and `onObserve`
 * renders it whenever `uiState` emits. `code` and `detailId` go unchanged into every view model
 * call and into the review dialog listener. `imageUrl` is written while rendering and read by a
 * click handler, and the screen closes on either a `Checked` event or a result from the review
 * dialog.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import cn.solmeza.tanxian.app.databinding.ActivityPersonVerificationDetailBinding
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.BaseVmActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 审核详情页
 */
@AndroidEntryPoint
class PersonVerificationDetailActivity :
    Hilt_PersonVerificationDetailActivity<ActivityPersonVerificationDetailBinding, ReportingVerificationModuleViewModel>() {

    companion object

    /**
     * Falls back to 0 when the intent has no `id` extra.
     */
    @JvmField var detailId: Int = 0
    private val viewModel get() = getViewModel() as ReportingVerificationModuleViewModel

    override fun getViewModelClass() = ReportingVerificationModuleViewModel::class.java
    @JvmField var code: String = ""
    /**
     * Falls back to 2 when absent and is passed only to `loadPersonDetail`.
     */
    @JvmField var isOrg: Int = 2
    /**
     * Only the value 2 makes `binding.b` visible. Any other value, including the default 1, hides
     * it.
     */
    private var type = 1
    private var indexNumber = ""
    /**
     * Stays empty until the first detail is rendered, so a tap on `binding.c` before then fails
     * the http check and does nothing.
     */
    private var imageUrl = ""

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.n.setTitle(getString(2131952311))
        binding.n.setStatusBarInsetEnabled(true)
        code = intent.getStringExtra("code").orEmpty()
        detailId = intent.getIntExtra("id", 0)
        isOrg = intent.getIntExtra("is_org", 2)
        type = intent.getIntExtra("type", 1)
        indexNumber = intent.getStringExtra("indexNumber").orEmpty()
        // Registered at creation so that a result coming back from the review dialog closes this
        // screen.
        ReportingReviewDialogFragment.listenForResult(supportFragmentManager, this, code, 3, detailId) { _, result ->
            // The review result rejects (status 2) with its comment and photos; Checked then closes.
            viewModel.checkOrg(
                code,
                2,
                result.getString(ReportingReviewDialogFragment.RESULT_COMMENT).orEmpty(),
                result.getStringArrayList(ReportingReviewDialogFragment.RESULT_PHOTOS).orEmpty().filter { it.isNotBlank() }.joinToString(","),
                detailId,
                isOrg,
            )
        }
        binding.b.visibility = if (type == 2) View.VISIBLE else View.GONE
        binding.c.setOnClickListener {
            if (imageUrl.startsWith("http", ignoreCase = true)) {
                startActivity(ReportingImagePreviewActivity.createIntent(this, imageUrl))
            }
        }
        binding.k.setOnClickListener {
            // Passes the check (status 1). Completion comes back as a `Checked` event handled in
            // `onObserve`; a rejection goes through the review dialog below.
            viewModel.checkOrg(code, 1, "", "", detailId, isOrg)
        }
        binding.j.setOnClickListener {
            ReportingReviewDialogFragment.newInstance(3, detailId, code).show(supportFragmentManager, "ReportingReviewDialogFragment")
        }
    }

    override fun initViews() {
        viewModel.loadPersonDetail(isOrg, detailId, code)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityPersonVerificationDetailBinding {
        return ActivityPersonVerificationDetailBinding.inflate(inflater)
    }

    override fun isAdventureRecordMenu(): Boolean {
        return true
    }

    /**
     * Each collector gets its own `launch` because `collect` suspends for as long as the flow
     * runs, so a second collector in the same coroutine would never start.
     */
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { state ->
                state.personDetail?.let { detail ->
                    val role = detail.role.orEmpty()
                    val realName = detail.realName.orEmpty()
                    // Only join the parts that are present
                    binding.h.text = when {
                        // Example: with `indexNumber` "A1", role "R" and name "N", the text is
                        // "A1R｜N". Without a role it is "A1N". A blank name always falls to the
                        // last branch, which leaves the text empty.
                        indexNumber.isNotBlank() && role.isNotBlank() && realName.isNotBlank() ->
                            indexNumber + role + "｜" + realName
                        indexNumber.isNotBlank() && realName.isNotBlank() -> indexNumber + realName
                        role.isNotBlank() && realName.isNotBlank() -> "$role｜$realName"
                        else -> realName
                    }
                    binding.e.text = "身份证号：${detail.cardId.orEmpty()}"
                    binding.m.text = "手机号：${detail.phone.orEmpty()}"
                    binding.l.text = "疾病史：${detail.patientHistory.orEmpty()}"
                    binding.i.text = "体检报告：无"
                    // When the role is exactly "团队成员", two views are hidden and the certificate
                    // branch is skipped, so `imageUrl` keeps whatever value it had before.
                    val showDialog = detail.role == "团队成员"
                    binding.g.visibility = if (showDialog) View.GONE else View.VISIBLE
                    binding.d.visibility = if (showDialog) View.GONE else View.VISIBLE
                    if (showDialog.not()) {
                        imageUrl = detail.certificate.orEmpty()
                        // The case-insensitive prefix check also accepts https. Anything else is
                        // shown as plain text, or as "无" when it is blank.
                        if (imageUrl.startsWith("http", ignoreCase = true)) {
                            binding.c.visibility = View.VISIBLE
                            binding.f.visibility = View.GONE
                            GlideUtils.loadImageSimple(binding.c, imageUrl)
                        } else {
                            binding.c.visibility = View.GONE
                            binding.f.visibility = View.VISIBLE
                            binding.f.text = imageUrl.ifBlank {
                                "无"
                            }
                        }
                    }
                }
            }
        }
        scope.launch {
            viewModel.eventFlow.collect { event ->
                if (event is ReportingVerificationModuleEvent.Checked) {
                    finish()
                }
            }
        }
    }
}
