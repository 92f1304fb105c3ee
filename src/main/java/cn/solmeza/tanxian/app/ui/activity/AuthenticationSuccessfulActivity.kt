/*
 * Confirmation screen shown after an authentication is submitted: it titles the header with the
 * app name, draws under a light status bar and offers a link back to the exploration report list.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityAuthenticationSuccessfulBinding
import android.content.Intent
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationReportActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Describe : 提交认证成功
 */
@AndroidEntryPoint
class AuthenticationSuccessfulActivity : Hilt_AuthenticationSuccessfulActivity<ActivityAuthenticationSuccessfulBinding>() {

    override fun createBinding(inflater: LayoutInflater): ActivityAuthenticationSuccessfulBinding =
        ActivityAuthenticationSuccessfulBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.vHeader.setTitle(getString(R.string.app_name))
        binding.vHeader.setStatusBarInsetEnabled(true)
        // The back text returns to my reports and closes this screen.
        binding.tvBack.setOnClickListener {
            // With CLEAR_TOP and SINGLE_TOP, an existing report screen in the task is brought
            // forward and everything above it is dropped, rather than a new copy being stacked on
            // top.
            startActivity(Intent(this, MineExplorationReportActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            finish()
        }
    }
}
