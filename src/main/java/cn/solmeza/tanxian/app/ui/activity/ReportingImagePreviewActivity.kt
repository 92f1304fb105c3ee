/*
 * Shows one photo full-screen, taken from the "photoUrl" extra and loaded into the image view
 * through GlideUtils. createIntent writes the extra under the key initViews reads, and the back
 * button only finishes the page.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import cn.solmeza.tanxian.app.databinding.ActivityReportingImagePreviewBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.BaseActivity

/**
 * 填报图片查看。
 * Intent Extra: photoUrl (String)。
 */
class ReportingImagePreviewActivity : BaseActivity<ActivityReportingImagePreviewBinding>() {

    companion object {
        fun createIntent(context: Context, photoUrl: String): Intent =
            Intent(context, ReportingImagePreviewActivity::class.java)
                .putExtra("photoUrl", photoUrl)
    }

    override fun createBinding(inflater: LayoutInflater) = ActivityReportingImagePreviewBinding.inflate(inflater)

    override fun initViews() {
        val photoUrl = intent.getStringExtra("photoUrl").orEmpty()
        // A missing extra becomes an empty string through orEmpty, so both missing and blank URLs
        // close the page at once. The return keeps Glide from being asked to load nothing.
        if (photoUrl.isBlank()) {
            finish()
            return
        }
        GlideUtils.loadImageSimple(binding.ivPhoto, photoUrl)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.ivBack.setOnClickListener { finish() }
    }
}
