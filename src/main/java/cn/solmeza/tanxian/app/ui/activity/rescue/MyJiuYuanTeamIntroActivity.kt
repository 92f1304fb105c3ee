/*
 * Shows a rescue team's logo, title, certification badge and intro using only intent extras, with
 * no loading. Each blank value falls back to a string resource.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.view.LayoutInflater
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMyJiuYuanTeamIntroBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.BaseActivity

/**
 * 救援队介绍页.
 *
 * logo/title/intro/platform_certified 由 intent extras 传入.
 */
class MyJiuYuanTeamIntroActivity : BaseActivity<ActivityMyJiuYuanTeamIntroBinding>() {

    override fun createBinding(inflater: LayoutInflater): ActivityMyJiuYuanTeamIntroBinding {
        return ActivityMyJiuYuanTeamIntroBinding.bind(
            inflater.inflate(R.layout.activity_my_jiu_yuan_team_intro, null, false)
        )
    }

    override fun initViews() {
        // A missing extra becomes an empty string, which the ifBlank fallbacks below then replace.
        val title = intent.getStringExtra("extra_rescuer_team_title") ?: ""
        val logo = intent.getStringExtra("extra_rescuer_team_logo") ?: ""
        val intro = intent.getStringExtra("extra_rescuer_team_intro") ?: ""
        // A missing flag defaults to 0, which hides the badge; only the value 1 shows it.
        val platformCertified = intent.getIntExtra("extra_rescuer_team_platform_certified", 0)
        val placeholder = R.drawable.team_placeholder
        // The placeholder is shown both while the image loads and if loading fails.
        GlideUtils.loadCircularImage(binding.logo, logo, placeholder, placeholder)
        binding.titleText.text = title.ifBlank { getString(R.string.my_jiu_yuan_team_intro_title) }
        binding.certifiedBadge.visibility = if (platformCertified == 1) android.view.View.VISIBLE else android.view.View.GONE
        binding.introText.text = intro.ifBlank { getString(R.string.app_no_data) }
    }

    override fun initWithBundle(bundle: android.os.Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.my_jiu_yuan_team_intro_header))
    }
}
