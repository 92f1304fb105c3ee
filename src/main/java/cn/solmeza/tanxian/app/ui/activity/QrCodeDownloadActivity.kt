/*
 * Displays a QR code image from the `qrcode_url` extra and opens a download dialog on long press.
 * A receiver listens for `DownloadManager` completion broadcasts and reacts only to the download
 * whose id is held in `downloadId`. On a match it shows a saved toast and asks the media scanner
 * to rescan. `onDestroy` dismisses any progress dialog and unregisters the receiver only while
 * `isReceiverRegistered` is set.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityQrCodeDownloadBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import unnamed.QrCodeLongClickListener

/**
 * 单独展示二维码图片的页面，提供长按保存能力。
 */
class QrCodeDownloadActivity : BaseActivity<ActivityQrCodeDownloadBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var progressDialog: CommonBottomSheetDialog? = null
    @JvmField
    var downloadId: Long = 0L
    /**
     * Guards `unregisterReceiver`, which throws for a receiver that is not registered.
     */
    @JvmField
    var isReceiverRegistered = false
    @JvmField
    var qrCodeUrl: String = ""

    override fun createBinding(inflater: LayoutInflater): ActivityQrCodeDownloadBinding {
        return ActivityQrCodeDownloadBinding.inflate(inflater)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        binding.viewHeader.setStatusBarInsetEnabled(true)
        qrCodeUrl = intent.getStringExtra("qrcode_url").orEmpty()
        // A blank URL shows a toast and returns before the image loads or the long-press handler
        // is attached.
        if (qrCodeUrl.isBlank()) {
            showToast(getString(R.string.qr_code_load_failed))
            return
        }
        GlideUtils.loadImageSimple(binding.ivQrCode, qrCodeUrl)
        // The listener shows the download sheet and returns true, which consumes the long press.
        binding.ivQrCode.setOnLongClickListener(QrCodeLongClickListener(this))
    }

    @JvmField
    val downloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Falls back to -1 when the extra is missing; that value cannot equal the initial
            // `downloadId` of 0.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (id == downloadId) {
                showToast(getString(R.string.toast_saved))
                // Let the media scanner pick up the saved picture
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                // The scan request targets the public Pictures directory as a whole, not a single
                // file.
                val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                scanIntent.data = Uri.fromFile(file)
                sendBroadcast(scanIntent)
            }
        }
    }

    override fun onDestroy() {
        // Dismissed before `super.onDestroy()` so the dialog does not outlive its window.
        progressDialog?.dismiss()
        if (isReceiverRegistered) {
            runCatching { unregisterReceiver(downloadCompleteReceiver) }
            isReceiverRegistered = false
        }
        super.onDestroy()
    }
}
