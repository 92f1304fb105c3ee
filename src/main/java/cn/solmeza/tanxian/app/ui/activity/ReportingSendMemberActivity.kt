package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityReportingSendMemberBinding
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
        // A missing extra shows as blank text rather than failing.
        binding.successLabelOne.text = intent.getStringExtra(EXTRA_SUCCESS_LABEL_ONE).orEmpty()
        binding.successLabelTwo.text = intent.getStringExtra(EXTRA_SUCCESS_LABEL_TWO).orEmpty()
        binding.closeButton.text = intent.getStringExtra(EXTRA_CLOSE_BUTTON).orEmpty()
        // Closing sets no result, so a caller waiting for one receives RESULT_CANCELED.
        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    companion object {
        private const val EXTRA_SUCCESS_LABEL_ONE = "success_label_one"
        private const val EXTRA_SUCCESS_LABEL_TWO = "success_label_two"
        private const val EXTRA_CLOSE_BUTTON = "close"
    }
}
