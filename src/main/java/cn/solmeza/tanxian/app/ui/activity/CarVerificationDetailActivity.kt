/*
 * Shows the details of one reported vehicle and lets the user act on it. The code, id and type
 * come from the intent extras in initWithBundle, which also registers a review dialog result
 * handler that calls checkVehicle with status 2. initData then asks the view model to load the
 * vehicle. onObserve runs two collectors: one fills the views from each uiState and keeps the
 * remark URL, and the other closes the screen when a VehicleChecked event arrives.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityCarVerificationDetailBinding
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CarVerificationClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 车辆核实详情页。
 */
@AndroidEntryPoint
class CarVerificationDetailActivity :
    Hilt_CarVerificationDetailActivity<ActivityCarVerificationDetailBinding, ReportingFormViewModel>() {

    /**
     * Casts the base class's view model, which works because getViewModelClass returns
     * ReportingFormViewModel.
     */
    private val viewModel get() = getViewModel() as ReportingFormViewModel

    override fun getViewModelClass() = ReportingFormViewModel::class.java
    override fun isAdventureRecordMenu(): Boolean = true
    /**
     * Both the id and the code stay at 0 and "" when the intent has no such extra, and loadVehicle
     * then receives those values.
     */
    @JvmField var reportId: Int = DEFAULT_VALUE
    @JvmField var reportCode: String = ""
    /**
     * The type controls which views show: type 2 shows the action buttons, and type 1 shows the
     * review block only when checkStatus is 2.
     */
    private var reportType: Int = 1
    /**
     * Holds modifyUrl from the latest vehicle state, and stays empty until the first state
     * arrives.
     */
    @JvmField var remark: String = ""

    override fun createBinding(inflater: LayoutInflater): ActivityCarVerificationDetailBinding =
        ActivityCarVerificationDetailBinding.inflate(inflater)

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.headerView.setTitle(getString(R.string.car_verification_detail))
        binding.headerView.setStatusBarInsetEnabled(true)
        reportCode = intent.getStringExtra("code").orEmpty()
        reportId = intent.getIntExtra("id", DEFAULT_VALUE)
        reportType = intent.getIntExtra("type", 1)
        // Registered here rather than in a click handler so a finished review dialog rejects this
        // vehicle. It must run after reportCode and reportId are read above, because it captures
        // their values.
        ReportingReviewDialogFragment.listenForResult(
            fragmentManager = supportFragmentManager,
            owner = this,
            code = reportCode,
            entityType = 2,
            pid = reportId,
            onResult = { _, result ->
                // The review result rejects the vehicle (status 2) with its comment and photos; VehicleChecked then closes.
                viewModel.checkVehicle(
                    reportCode,
                    result.getString(ReportingReviewDialogFragment.RESULT_COMMENT).orEmpty(),
                    result.getStringArrayList(ReportingReviewDialogFragment.RESULT_PHOTOS).orEmpty().filter { it.isNotBlank() }.joinToString(","),
                    2,
                    reportId,
                )
            }
        )
        // The action buttons are shown only when the type is 2.
        binding.actionLayout.isVisible = reportType == 2
        // Uses OR so the view's existing paint flags stay set when the underline is added.
        binding.underlineText.paintFlags =
            binding.underlineText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.remarkView.setOnClickListener {
            val activity = this as? Activity ?: return@setOnClickListener
            // Reads remark when the user taps, so the preview opens the URL from the most recent
            // vehicle state.
            ReportingImagePreviewActivity.createIntent(activity, remark)
                .let(activity::startActivity)
        }
        // The second action passes the vehicle; the third opens the review dialog, whose result rejects it.
        binding.secondActionView.setOnClickListener(CarVerificationClickListener(this, 1))
        binding.thirdActionView.setOnClickListener(CarVerificationClickListener(this, 2))
    }

    override fun initData() {
        // Uses the id and code read from the intent in initWithBundle, so those fields must be set
        // before this runs.
        viewModel.loadVehicle(reportId, reportCode)
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Every emission redraws the views, and a state with a null vehicle leaves them as
            // they were.
            viewModel.uiState.collect { uiState ->
                uiState.vehicle?.let { vehicle ->
                    binding.plateText.text = vehicle.plateNumber.orEmpty()
                    // Any drive value other than 1 or 2 gives an empty string, which the filter
                    // below removes.
                    val driveText = when (vehicle.drive) {
                        1 -> "4WD"
                        2 -> "2RWD"
                        else -> ""
                    }
                    // For example, brand "A", a blank type and drive 1 give "A｜4WD", because blank
                    // parts are left out along with their separators.
                    binding.infoText.text = listOf(
                        vehicle.carBrand.orEmpty(),
                        vehicle.carType.orEmpty(),
                        driveText
                    ).filter { it.isNotBlank() }.joinToString("｜")
                    binding.remarkText.text = vehicle.modifyRemark.orEmpty()
                    remark = vehicle.modifyUrl.orEmpty()
                    binding.remarkView.isVisible = remark.isNotBlank()
                    binding.reviewLayout.isVisible =
                        reportType == 1 && vehicle.checkStatus == 2
                    // Shows checkComment, and falls back to examineComment when checkComment is
                    // blank or null.
                    binding.commentText.text =
                        vehicle.checkComment.orEmpty().ifBlank { vehicle.examineComment.orEmpty() }
                }
            }
        }
        scope.launch {
            // Any event other than VehicleChecked is ignored here.
            viewModel.vehicleEvents.collect { event ->
                if (event is ReportingFormEvent.VehicleChecked) {
                    finish()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
        /**
         * The extra keys must match the ones read in initWithBundle; the id is put as an Int so
         * that getIntExtra finds it.
         */
        fun createIntent(reportId: Int,reportType: Int,context: Context,code: String):Intent{
            return Intent(context,CarVerificationDetailActivity::class.java)
                .putExtra("code",code)
                .putExtra("id",
                    reportId
                ).putExtra("type", reportType)
        }
    }
}
