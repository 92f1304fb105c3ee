/*
 * Shows an authentication failure screen with a titled header and an action that closes the
 * screen.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityAuthenticationFailureBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthenticationFailureActivity : Hilt_AuthenticationFailureActivity<ActivityAuthenticationFailureBinding>() {

    override fun createBinding(inflater: LayoutInflater) =
        ActivityAuthenticationFailureBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.headerView.setTitle(getString(R.string.authentication_failure_title))
        binding.headerView.setStatusBarInsetEnabled(true)
        // The action only finishes this activity, so the user returns to whatever screen is below
        // it in the back stack.
        binding.tvAction.setOnClickListener { finish() }
    }
}
