/*
 * Shows a send-result screen whose two labels and close-button text all come from intent extras,
 * with an empty string shown for any extra that is missing. The close button returns to the
 * exploration reports screen and finishes this one.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityReportingSendMemberBinding
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationReportActivity
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 报备成员发送成功页。
 */
@AndroidEntryPoint
class ReportingSendMemberActivity :
    Hilt_ReportingSendMemberActivity<ActivityReportingSendMemberBinding>() {

    override fun createBinding(inflater: LayoutInflater): ActivityReportingSendMemberBinding {
        return ActivityReportingSendMemberBinding.inflate(inflater)
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.title_reporting_send_result))
        binding.header.setStatusBarInsetEnabled(true)
        binding.successLabelOne.text = intent.getStringExtra(EXTRA_SUCCESS_LABEL_ONE).orEmpty()
        binding.successLabelTwo.text = intent.getStringExtra(EXTRA_SUCCESS_LABEL_TWO).orEmpty()
        binding.closeButton.text = intent.getStringExtra(EXTRA_CLOSE_BUTTON).orEmpty()
        // Closing leads to my reports (ScreenActionClickListener's branch 18, out of the build); it sets no result.
        binding.closeButton.setOnClickListener {
            // With FLAG_ACTIVITY_CLEAR_TOP, if the reports screen is already in the task, the
            // activities above it are cleared, so no second copy is stacked on top.
            startActivity(Intent(this, MineExplorationReportActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }

    /**
     * The keys are private, so callers that start this screen must use the same literal strings to
     * fill the labels.
     */
    companion object {
        private const val EXTRA_SUCCESS_LABEL_ONE = "success_label_one"
        private const val EXTRA_SUCCESS_LABEL_TWO = "success_label_two"
        private const val EXTRA_CLOSE_BUTTON = "close"
    }
}
