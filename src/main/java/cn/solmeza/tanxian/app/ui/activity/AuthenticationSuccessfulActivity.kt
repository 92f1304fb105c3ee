package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityAuthenticationSuccessfulBinding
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
        // The header shows the app name rather than a screen-specific title.
        binding.vHeader.setTitle(getString(R.string.app_name))
        binding.vHeader.setStatusBarInsetEnabled(true)
        // The back text only finishes this screen; no result is set, so whoever opened it receives
        // no data back.
        binding.tvBack.setOnClickListener { finish() }
    }
}
