/*
 * Shows a version-update prompt in a fixed-width dialog, then switches it into a locked
 * download-progress view. showUpdateInfo fills the title and up to four release-note rows, and
 * wires the buttons to caller callbacks. It also calls updateButtons to restore the prompt layout,
 * so one instance can be shown again after a download. The caller is expected to call
 * showDownloading after an update click and then feed updateProgress. The forceUpdate flag is
 * shared by showUpdateInfo and updateButtons and decides whether the dialog can be cancelled.
 */
package cn.solmeza.tanxian.app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.DialogAppUpdateBinding
import cn.solmeza.tanxian.app.manager.AppUpdateProgressFormatter
import cn.solmeza.tanxian.baselib.ui.BaseActivity

class AppUpdateDialog(
    activity: BaseActivity<*>,
) : Dialog(activity, R.style.ThemeDialog) {

    private val binding: DialogAppUpdateBinding
    @JvmField var busy = false
    private var forceUpdate = false

    init {
        // The view is inflated with no parent, so the dialog window supplies the layout params.
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been set.
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_app_update, null, false)
        binding = DialogAppUpdateBinding.bind(root)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(root)
    }

    fun showUpdateInfo(
        versionName: String,
        content: String,
        forceUpdate: Boolean,
        onUpdateClick: () -> Unit,
        onCancelClick: () -> Unit,
    ) {
        busy = false
        this.forceUpdate = forceUpdate
        // A forced update cannot be closed with back or by touching outside, so the update button
        // is the only way out.
        setCancelable(!forceUpdate)
        setCanceledOnTouchOutside(!forceUpdate)
        // A blank version name falls back to the untitled string instead of a title with an empty
        // version.
        binding.titleText.text = versionName.takeIf { !it.isNullOrBlank() }?.let {
            context.getString(R.string.app_update_title_versioned, it)
        } ?: context.getString(R.string.app_update_title)

        // Split the release notes into at most four bullet points, stripping leading list markers.
        val lines = content.replace("\r", "\n")
            .split(Regex("[\\n。；;]+|\\.\\s+"))
            .map { line ->
                line.trim()
                    .replaceFirst(Regex("^[\\s\\-•·\\d.、]+"), "")
                    .trim()
            }
            .filter { it.isNotBlank() }
            .take(4)
            .ifEmpty { listOf(context.getString(R.string.app_update_default_point)) }

        // There are four fixed rows, so any row past the parsed line count is hidden. For example,
        // two parsed lines leave rows 3 and 4 as GONE.
        listOf(
            binding.pointRow1 to binding.pointText1,
            binding.pointRow2 to binding.pointText2,
            binding.pointRow3 to binding.pointText3,
            binding.pointRow4 to binding.pointText4,
        ).forEachIndexed { index, (row, text) ->
            val line = lines.getOrNull(index)
            row.visibility = if (line == null) View.GONE else View.VISIBLE
            text.text = line.orEmpty()
        }

        // This resets the buttons and progress, so a dialog reused after showDownloading offers
        // the update button again.
        updateButtons()
        binding.cancelButton.setOnClickListener {
            if (busy) return@setOnClickListener
            dismiss()
            onCancelClick.invoke()
        }
        // Clicking update does not dismiss the dialog; the callback decides what follows, such as
        // calling showDownloading.
        binding.updateButton.setOnClickListener {
            onUpdateClick.invoke()
        }
        // This fires only for back or outside-touch cancels. The cancel button uses dismiss(),
        // which does not trigger this listener, so onCancelClick runs once per close path.
        setOnCancelListener {
            if (!busy) onCancelClick.invoke()
        }
    }

    /**
     * Returns this when show() succeeds, or null when the host is finishing or destroyed, or when
     * show() throws. If the context chain holds no Activity, it still tries to show.
     */
    fun showSafely(): AppUpdateDialog? {
        // Unwrap context wrappers to find the hosting activity, if any.
        var current: Context = context
        var hostActivity: Activity? = null
        while (true) {
            if (current is Activity) {
                hostActivity = current
                break
            }
            if (current !is ContextWrapper) break
            current = current.baseContext
        }
        return if (
            (hostActivity == null || (!hostActivity.isFinishing && !hostActivity.isDestroyed)) &&
            runCatching { show() }.isSuccess
        ) {
            this
        } else {
            null
        }
    }

    /**
     * The dialog is locked even when the update is not forced, and the update button is disabled
     * to show the downloading label.
     */
    fun showDownloading() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.cancelButton.visibility = View.GONE
        binding.buttonSpace.visibility = View.GONE
        binding.progressLayout.visibility = View.VISIBLE
        binding.progressHint.visibility = View.VISIBLE
        binding.updateButton.apply {
            isEnabled = false
            text = this@AppUpdateDialog.context.getString(R.string.app_update_downloading)
        }
        resetProgress()
    }

    /**
     * Percent is clamped, so 150 becomes 100. When totalBytes is 0 or less, the bar stays at 0 and
     * the text shows the formatted downloaded size instead of a percentage.
     */
    fun updateProgress(percent: Int, downloadedBytes: Long, totalBytes: Long) {
        val safePercent = percent.coerceIn(0, 100)
        val determinate = totalBytes > 0L
        binding.progressBar.isIndeterminate = false
        binding.progressBar.progress = if (determinate) safePercent else 0
        binding.progressText.text = if (determinate) {
            context.getString(R.string.app_update_progress_percent, safePercent)
        } else {
            context.getString(
                R.string.app_update_progress_downloaded,
                AppUpdateProgressFormatter.formatSize(downloadedBytes),
            )
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // The transparent window background lets the layout's own background be the visible
            // shape. The width comes from a dimension, and the height wraps the content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                context.resources.getDimensionPixelSize(R.dimen.dialog_update_width),
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    /**
     * Restores the prompt state from forceUpdate: the cancel button and spacer show only for
     * optional updates, and the progress views are hidden.
     */
    fun updateButtons() {
        setCancelable(!forceUpdate)
        setCanceledOnTouchOutside(!forceUpdate)
        binding.cancelButton.visibility = if (forceUpdate) View.GONE else View.VISIBLE
        binding.buttonSpace.visibility = if (forceUpdate) View.GONE else View.VISIBLE
        binding.progressLayout.visibility = View.GONE
        binding.progressHint.visibility = View.GONE
        binding.updateButton.apply {
            isEnabled = true
            text = this@AppUpdateDialog.context.getString(R.string.app_update_update)
        }
        resetProgress()
    }

    private fun resetProgress() {
        binding.progressBar.apply {
            isIndeterminate = false
            this.progress = INITIAL_PROGRESS
        }
        binding.progressText.text = context.getString(R.string.app_update_progress_percent, INITIAL_PROGRESS)
    }

    private companion object {
        const val INITIAL_PROGRESS = 0
    }
}
