/*
 * Shows the details of one rescue request so the user can evaluate it, and closes the screen once
 * the evaluation is submitted. The arguments are read lazily in initViews and bound to the layout.
 * The submit button hands off to a MineActionClickListener. Completion comes back as an
 * EvaluateSubmitted event from the view model's actionEvents flow, which onObserve turns into a
 * result code, a toast and finish.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMineRescueEvaluateBinding
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueActionEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MineRescueEvaluateActivity : Hilt_MineRescueEvaluateActivity<ActivityMineRescueEvaluateBinding, MineRescueViewModel>() {
    internal val viewModel get() = getViewModel() as MineRescueViewModel

    override fun getViewModelClass() = MineRescueViewModel::class.java

    override fun isAdventureRecordMenu(): Boolean = true

    /**
     * Values shown on this screen; createTime is in seconds, as initViews multiplies it by 1000
     * before formatting.
     */
    data class RescueEvaluateArgs(
        val id: String,
        val code: String,
        val createTime: Long,
        val emergencyText: String,
        val bodyText: String,
        val people: Int,
        val lat: Double,
        val lng: Double
    )

    /**
     * Built once, on first read, with no locking; the shown read happens in initViews.
     */
    internal val args = lazy(LazyThreadSafetyMode.NONE) { ActivityArgsProvider(this, 1).invoke() as RescueEvaluateArgs }

    override fun createBinding(inflater: LayoutInflater): ActivityMineRescueEvaluateBinding =
        ActivityMineRescueEvaluateBinding.inflate(inflater)

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Only EvaluateSubmitted reacts here; the other two events are deliberately ignored.
            viewModel.actionEvents.collect { event ->
                when (event) {
                    is MineRescueActionEvent.DefaultCloseSuccess -> Unit
                    is MineRescueActionEvent.RescuerCancelSuccess -> Unit
                    is MineRescueActionEvent.EvaluateSubmitted -> {
                        // The result is set before finish so the calling screen receives
                        // RESCUE_RESULT_EVALUATED.
                        setResult(RESCUE_RESULT_EVALUATED)
                        showToast("评价完成！")
                        finish()
                    }
                }
            }
        }
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.myHeaderView.setTitle(getString(R.string.rescue_evaluate_title))
        binding.myHeaderView.setStatusBarInsetEnabled(true)
        binding.submitButton.setOnClickListener(MineActionClickListener(this, MineActionClickListener.Action.RescueEvaluate))
    }

    override fun initViews() {
        val safe = args.value
        // A blank id means there is nothing to evaluate, so the screen closes and nothing is
        // bound.
        if (safe.id.isBlank()) {
            showToast(getString(R.string.rescue_evaluate_missing))
            finish()
            return
        }

        binding.codeText.text = safe.code
        // A zero or negative time shows empty text; otherwise seconds become milliseconds, e.g.
        // 1700000000 becomes 1700000000000 for Date.
        binding.timeText.text = if (safe.createTime <= 0) {
            ""
        } else {
            dateFormat.format(Date(safe.createTime * 1000))
        }
        // The label hides for blank text while the text itself is still assigned.
        binding.descLabelText.visibility = if (safe.emergencyText.isBlank()) View.GONE else View.VISIBLE
        binding.descText.text = safe.emergencyText
        binding.malaiseLabelText.visibility = if (safe.bodyText.isBlank()) View.GONE else View.VISIBLE
        binding.malaiseText.text = safe.bodyText
        binding.peopleText.text = getString(R.string.rescue_evaluate_people, safe.people)
        binding.locationText.text = getString(R.string.rescue_evaluate_location, safe.lat.toString(), safe.lng.toString())
    }

    companion object {
        /** Result code set once the evaluation has been submitted. */
        const val RESCUE_RESULT_EVALUATED: Int = 100

        /**
         * Day-only format with the Chinese locale.
         */
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        /**
         * A null list counts as empty, and blank entries are dropped before joining, e.g. ["a", "
         * ", "b"] gives "a、b" and [" "] gives "".
         */
        fun joinNonBlank(parts: List<String>?): String {
            val nonBlank = parts.orEmpty().filter { it.isNotBlank() }
            if (nonBlank.isEmpty()) {
                return ""
            }
            return nonBlank.joinToString("、")
        }
    }
}
