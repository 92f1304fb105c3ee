/*
 * Shows a customer-service screen: initViews asks the view model to load the service config, and
 * onObserve collects its UI state to keep the latest config and load its kfPhotoUrl image into
 * ivEWm. Two rows get click listeners that differ only by the index 0 or 1. A download-complete
 * receiver reacts only to the download whose id matches downloadId; it shows a toast and requests
 * a media scan. onDestroy dismisses any bottom sheet and unregisters that receiver, but only while
 * receiverRegistered is set.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.CustomerServiceConfigBean
import cn.solmeza.tanxian.app.databinding.ActivityMineContactCustomerBinding
import cn.solmeza.tanxian.app.ui.viewmodel.MineContactCustomerViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.CustomerServiceClickListener

@AndroidEntryPoint
class MineContactCustomerActivity :
    Hilt_MineContactCustomerActivity<ActivityMineContactCustomerBinding, MineContactCustomerViewModel>() {

    @JvmField var bottomSheetDialog: CommonBottomSheetDialog? = null
    /**
     * The receiver reads a missing id extra as -1, so a broadcast without one matches only if this
     * field holds -1.
     */
    @JvmField var downloadId = 0L
    /**
     * onDestroy unregisters the receiver only while this is true, then clears it.
     */
    @JvmField var receiverRegistered = false
    /**
     * Holds a default bean until the first UI state arrives.
     */
    @JvmField var customerServiceConfig = CustomerServiceConfigBean()

    override fun createBinding(inflater: LayoutInflater): ActivityMineContactCustomerBinding {
        return ActivityMineContactCustomerBinding.inflate(inflater)
    }

    private val viewModel get() = getViewModel() as MineContactCustomerViewModel

    override fun getViewModelClass(): Class<*> {
        return MineContactCustomerViewModel::class.java
    }

    override fun isAdventureRecordMenu(): Boolean = true

    override fun initViews() {
        // The load result is not returned here; it arrives through uiState in onObserve.
        viewModel.loadCustomerServiceConfig()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.mine_customer))
        binding.header.setStatusBarInsetEnabled(true)
        binding.llkeFu.setOnClickListener(CustomerServiceClickListener(this, 0))
        binding.llLianXiWm.setOnClickListener(CustomerServiceClickListener(this, 1))
    }

    override fun onDestroy() {
        bottomSheetDialog?.dismiss()
        if (receiverRegistered) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, and runCatching absorbs that failure.
            runCatching { unregisterReceiver(downloadCompleteReceiver) }
            receiverRegistered = false
        }
        super.onDestroy()
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { uiState ->
                customerServiceConfig = uiState.config
                GlideUtils.loadImageSimple(binding.ivEWm, uiState.config.kfPhotoUrl, R.drawable.app_logo)
            }
        }
    }

    @JvmField val downloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (id == downloadId) {
                showToast(getString(R.string.tip_download_success))
                // Ask the media scanner to pick up the saved picture
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                // The scan target is the whole public Pictures directory, not the single
                // downloaded file.
                val uri = Uri.fromFile(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    )
                )
                mediaScanIntent.data = uri
                sendBroadcast(mediaScanIntent)
            }
        }
    }
}
