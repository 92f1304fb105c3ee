/*
 * Hosts a barcode scanner view whose scanning is run by the ZXing embedded library's
 * CaptureManager. The manager is created in initWithBundle, set up from the launching intent and
 * the saved bundle, and then told to decode. Each later lifecycle, permission and save-state
 * callback is forwarded to it. After onDestroy the reference is cleared, so any later forwarded
 * call does nothing.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityZxingCaptureBinding
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import com.journeyapps.barcodescanner.CaptureManager

/**
 * 扫码 Activity
 * 扫码流程由 [CaptureManager] 管理。
 */
class ZxingCaptureActivity : BaseActivity<ActivityZxingCaptureBinding>() {

    var captureManager: CaptureManager? = null

    override fun createBinding(inflater: LayoutInflater): ActivityZxingCaptureBinding {
        return ActivityZxingCaptureBinding.inflate(inflater)
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(false)

        binding.btnCancel.setOnClickListener { finish() }

        // initializeFromIntent reads the scan options from the intent and any saved state from the
        // bundle. It must run before decode.
        captureManager = CaptureManager(this, binding.dbvScanner).apply {
            initializeFromIntent(intent, bundle)
            decode()
        }
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onPause() {
        // The manager pauses before super.onPause, while onResume resumes it only after
        // super.onResume.
        captureManager?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        captureManager?.onDestroy()
        // Clearing the reference makes every later captureManager?. call a no-op.
        captureManager = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The toast shows if any requested permission was denied. An empty result array shows no
        // toast. The manager gets the result either way.
        if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            showToast(getString(R.string.error_camera_permission))
        }
        captureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view handles each key first. The activity's default handling runs only when
        // the view does not consume the key.
        return binding.dbvScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
