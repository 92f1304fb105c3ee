/*
 * Offers exploration verification through a header, a code card and a scan button, with a QR scan
 * that hands any non-blank result to the verification detail screen. createBinding collects the
 * views, and initWithBundle wires the header action and the click handlers. startScan launches the
 * scanner, whose result comes back through the scanLauncher callback. The scan button and the
 * exploration-code row each get an ExplorationVerificationClickListener, built with different
 * numbers.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMineExplorationVerificationBinding
import cn.solmeza.tanxian.app.ui.activity.ZxingCaptureActivity
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView

import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import unnamed.ExplorationVerificationClickListener

class MineExplorationVerificationActivity : BaseActivity<ActivityMineExplorationVerificationBinding>() {

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires.
     * contents is null when the scan is cancelled, so the code becomes empty and nothing opens; a
     * code of only spaces is also ignored after trimming.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        val code = result.contents?.trim().orEmpty()
        if (code.isNotEmpty()) {
            showToast(getString(R.string.mine_verification_scan_result, code))
            // The scanned report opens for checking on site: source type 2 shows the check actions.
            startActivity(Intent(this, MineVerificationDetailActivity::class.java).putExtra("code", code).putExtra("type", 2))
        }
    }

    /**
     * The same hand-built binding as on the report screen. Several children are only checked for
     * presence, so the binding keeps just the root, the QR card, the scan button and the header.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityMineExplorationVerificationBinding {
        val view = inflater.inflate(2131558472, null, false)
        var id = 2131362569
        // Each required child is looked up in turn; a missing one leaves the block with its id kept.
        run {
            val cardQrcode = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362891
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362936
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131364055
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364056
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364194
            val btnScanQr = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364197
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364380
            val header = ViewBindings.findChildViewById<SecondaryHeaderView>(view, id) ?: return@run
            return ActivityMineExplorationVerificationBinding(view as ConstraintLayout, cardQrcode, btnScanQr, header)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.mine_exploration_verification))
        binding.header.setStatusBarInsetEnabled(true)
        binding.header.showAction(getString(R.string.mine_verification_reverse), getColor(2131099708)) {
            showToast(getString(R.string.mine_verification_reverse_todo))
        }
        binding.cardQrcode.setOnClickListener { showToast(getString(R.string.mine_verification_clickable)) }
        binding.btnScanQr.setOnClickListener(ExplorationVerificationClickListener(this, 1))
        // This row is not held in the binding, so it is fetched by id; !! throws if the layout
        // lacks it.
        findViewById<View>(R.id.ll_exploration_code)!!.setOnClickListener(ExplorationVerificationClickListener(this, 0))
    }

    /**
     * Limits the scanner to QR codes, shows a prompt, beeps on a hit and uses ZxingCaptureActivity
     * as the camera screen; the result arrives in the scanLauncher callback.
     */
    fun startScan() {
        val options = ScanOptions().apply {
            setDesiredBarcodeFormats(ScanOptions.QR_CODE)
            setPrompt(getString(R.string.mine_verification_scan_prompt))
            setBeepEnabled(true)
            captureActivity = ZxingCaptureActivity::class.java
        }
        scanLauncher.launch(options)
    }

    companion object {
        const val defaultIndex = 0
    }
}
