/*
 * Lists the account verification options. The real-name entry opens the real-name auth guide,
 * while the parent guardian entry only shows a coming-soon toast. Status labels are refreshed in
 * onResume from the session profile, so returning from the guide reflects the latest profile
 * values.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMineAuthBinding
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.router.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MineAuthActivity : Hilt_MineAuthActivity<ActivityMineAuthBinding>() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appNavigator: AppNavigator

    override fun createBinding(inflater: LayoutInflater): ActivityMineAuthBinding {
        return ActivityMineAuthBinding.inflate(inflater)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.vSecondaryHeader.setTitle(getString(R.string.account_manage_item_verification))
        binding.rlRealName.setOnClickListener {
            appNavigator.openRealNameAuthGuide(this)
        }
        binding.rlParentGuardian.setOnClickListener {
            showToast(getString(R.string.base_mock_module_coming_soon))
        }
    }

    override fun onResume() {
        super.onResume()
        val profile = sessionManager.sessionSnapshot.profile
        // Only a value of exactly 1 shows a label; any other authReal or authLeader value hides
        // it.
        binding.tvRealNameStatus.visibility =
            if (profile.authReal == 1) View.VISIBLE else View.GONE
        binding.tvParentGuardianStatus.visibility =
            if (profile.authLeader == 1) View.VISIBLE else View.GONE
    }
}
