/*
 * Lists a rescuer's agreements, loaded through the view model for a uid taken from the intent, and
 * redraws the list on every uiState emission. initViews checks the uid and leaves early when it is
 * not positive. initWithBundle wires the RecyclerView and the item click. onObserve collects state
 * for as long as the given scope lives. A click splits the agreement text into an effective-date
 * line and a body, shows them in a dialog, and agreeing confirms that agreement by id.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.solmeza.tanxian.app.data.model.RescueDateFormatter
import cn.solmeza.tanxian.app.databinding.ActivityRescuerAgreementListBinding
import cn.solmeza.tanxian.app.ui.adapter.RescuerAgreementAdapter
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueAgreementDialogFragment
import cn.solmeza.tanxian.app.ui.viewmodel.RescuerAgreementListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * RescuerAgreementListActivity - 救援协议列表页
 *
 * 显示救援员的救援协议列表，点击协议项可查看详情。
 *
 * @see RescuerAgreementAdapter 协议列表适配器
 * @see RescueAgreementDialogFragment 协议详情弹窗
 */
@AndroidEntryPoint
class RescuerAgreementListActivity : 
    Hilt_RescuerAgreementListActivity<
        ActivityRescuerAgreementListBinding,
        RescuerAgreementListViewModel
    >() {

    // The base view model is cast on every access rather than stored.
    private val viewModel get() = getViewModel() as RescuerAgreementListViewModel

    override fun getViewModelClass()
            = RescuerAgreementListViewModel::class.java

    override fun isAdventureRecordMenu() = true

    /** 协议列表适配器 */
    private val adapter = RescuerAgreementAdapter()

    /** 救援员 UID */
    private var rescuerUid = DEFAULT_INDEX

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Each emission replaces the whole adapter list; binding.c is visible only while the
            // list is empty.
            viewModel.uiState.collect { state ->
                adapter.replaceItems(state.agreements)
                binding.c.visibility = if (state.agreements.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater
    ): ActivityRescuerAgreementListBinding {
        return ActivityRescuerAgreementListBinding.inflate(inflater)
    }

    override fun initViews() {
        // A missing extra gives 0, so both absent and negative uids close the page with a toast.
        rescuerUid = intent.getIntExtra(EXTRA_RESCUER_AGREEMENT_UID, DEFAULT_INDEX)
        if (rescuerUid <= 0) {
            showToast("暂无救援员信息")
            finish()
            // Returning here keeps loadAgreements from being called with an invalid uid.
            return
        }
        viewModel.loadAgreements(rescuerUid)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)

        binding.d.setTitle("救援协议")
        binding.b.layoutManager = LinearLayoutManager(this)
        binding.b.itemAnimator = null
        binding.b.adapter = adapter

        // The subtitle is the effective-date line or null, and signTime is formatted as
        // year-month-day hour:minute. Agreeing passes the clicked item's id to confirmAgreement.
        adapter.listener = { item ->
            val agreementContent = Companion.parseEffectDateAndContent(item.content)
            val dialog = RescueAgreementDialogFragment.newInstance(
                title = item.displayTitle,
                content = agreementContent.second,
                subtitle = agreementContent.first,
                confirmedAt = RescueDateFormatter.formatDate(
                    item.signTime, "yyyy年MM月dd日 HH:mm"),
                isConfirmed = item.isSigned
            )
            dialog.onAgreed = {
                viewModel.confirmAgreement(item.id)
            }
            dialog.show(supportFragmentManager, "rescuer_agreement")
        }
    }

    companion object {

        const val EXTRA_RESCUER_AGREEMENT_UID = "extra_rescuer_agreement_uid"

        /** 未传入救援员 UID 时的默认值 */
        private const val DEFAULT_INDEX = 0

        /** 若首个非空行含“生效日期”，将其拆出作为生效日期，其余部分作为协议正文 */
        private fun parseEffectDateAndContent(agreement: String): Pair<String?, String> {
            // Text that is blank after trimming yields no date and the placeholder body "暂无内容".
            val parsedContent = agreement.trim()
            if (parsedContent.isEmpty()) {
                return null to "暂无内容"
            }

            // Picks the first line that is non-blank after trimming, ignoring leading empty lines.
            val datePrefix = parsedContent.lineSequence().map {
                it.trim()
            }.firstOrNull {
                it.isNotEmpty()
            }
            if (!TextUtils.isEmpty(datePrefix) && datePrefix != null && datePrefix.contains("生效日期")) {
                // For "生效日期：X\n\n正文", the date is "生效日期：X" and the body is "正文". Only \r and \n
                // are trimmed, so leading spaces stay, and an empty remainder becomes the
                // placeholder.
                val agreementContent = parsedContent.substringAfter(datePrefix).trim('\r', '\n').ifEmpty {
                    "暂无内容"
                }
                return datePrefix to agreementContent
            }

            // Without a date line, the whole trimmed text is the body and the subtitle is null.
            return null to parsedContent
        }

    }

}
