/*
 * Collects a vehicle's details for an adventure reporting entry, fills them in when an existing
 * vehicle is edited, and passes them to ReportingFormViewModel to be saved. The start intent
 * carries the vehicle id, reporting code and category. initViews reads them and asks the view
 * model to load the vehicle when the id is positive. Two collectors started in onObserve drive the
 * screen: renderState copies a loaded vehicle into the inputs once per vehicle id, and handleEvent
 * closes the screen after a save or stores an uploaded modification image URL. modifyImageUrl and
 * filledVehicleId go into the saved instance state, so a recreated screen keeps the image and does
 * not fill the same vehicle twice.
 */
package cn.solmeza.tanxian.app.ui.activity

import unnamed.ReportingAddVehicleClickListener
import android.content.Context
import cn.solmeza.tanxian.app.data.model.ReportingVehicleSaveRequest
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.view.isVisible

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityReportingAddVehicleBinding
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormEvent
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormUiState
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingUploadTarget
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerLauncher
import cn.solmeza.tanxian.baselib.ui.media.MediaPickerResult

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The overrides below fill in hooks of the Hilt base class: binding creation, view model class,
 * view setup and observation.
 */
@AndroidEntryPoint
class ReportingAddVehicleActivity :
    Hilt_ReportingAddVehicleActivity<ActivityReportingAddVehicleBinding, ReportingFormViewModel>() {
    companion object {
        // 当前车辆 id。
        private const val EXTRA_VEHICLE_ID = "vehicle_id"

        // 报备编号。
        private const val EXTRA_REPORTING_CODE = "reporting_code"

        // 报备类型。
        private const val EXTRA_REPORTING_CATEGORY = "reporting_cate"

        /**
         * Key for modifyImageUrl, so a picked or loaded image survives recreation.
         */
        private const val STATE_MODIFY_URL = "state_modify_url"

        /**
         * Key for filledVehicleId. 0 is written when no vehicle was filled and is read back as
         * null.
         */
        private const val STATE_FILLED_VEHICLE_ID = "state_filled_vehicle_id"

        const val DEFAULT_ZERO = 0

        /**
         * The reporting code and category are read from AdventureReportingSessionManager when the
         * intent is built. A vehicleId of 0 or less opens an empty form, because initViews loads
         * only positive ids.
         */
        fun createIntent(context: Context, vehicleId: Int): Intent {
            return Intent(context, ReportingAddVehicleActivity::class.java)
                .putExtra(EXTRA_VEHICLE_ID, vehicleId)
                .putExtra(EXTRA_REPORTING_CODE, AdventureReportingSessionManager.commonBean?.code)
                .putExtra(EXTRA_REPORTING_CATEGORY, AdventureReportingSessionManager.cate)
        }
    }

    /**
     * The cast holds because getViewModelClass names ReportingFormViewModel.
     */
    private val viewModel get() = getViewModel() as ReportingFormViewModel

    override fun getViewModelClass() = ReportingFormViewModel::class.java

    // 当前车辆 id。
    internal var vehicleId: Int = DEFAULT_ZERO
    /**
     * Id of the vehicle whose data is already in the inputs. It stays null until renderState fills
     * the form for the first time.
     */
    private var filledVehicleId: Int? = null
    /**
     * Each map mirrors the checked state of one radio group (drive, tire, radial), keyed by button
     * in the order the buttons are bound.
     */
    private val firstGroupStates = linkedMapOf<RadioButton, Boolean>()
    private val secondGroupStates = linkedMapOf<RadioButton, Boolean>()
    private val thirdGroupStates = linkedMapOf<RadioButton, Boolean>()

    /**
     * Empty means there is no modification image. The preview click handlers, the row visibility
     * and submitVehicle all read it.
     */
    internal var modifyImageUrl: String = ""
    internal var imagePicker: MediaPickerLauncher? = null

    // 报备编号。
    internal var reportingCode: String = ""

    // 报备类型。
    internal var reportingCategory: Int = 1

    override fun isAdventureRecordMenu(): Boolean = true

    /**
     * The two collectors run separately in the given scope, so continuous UI state and one-off
     * events are handled side by side.
     */
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect(::renderState)
        }
        scope.launch {
            viewModel.resultEvents.collect(::handleEvent)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityReportingAddVehicleBinding {
        return ActivityReportingAddVehicleBinding.inflate(inflater)
    }

    override fun initViews() {
        vehicleId = intent.getIntExtra(EXTRA_VEHICLE_ID, DEFAULT_ZERO)
        // A missing or blank extra falls back to the session's current code, for example when
        // commonBean was null at createIntent but set later.
        reportingCode = intent.getStringExtra(EXTRA_REPORTING_CODE)
            .orEmpty()
            .ifBlank { AdventureReportingSessionManager.commonBean?.code.orEmpty() }
        // When the extra is absent, the session category is used.
        reportingCategory = intent.getIntExtra(
            EXTRA_REPORTING_CATEGORY,
            AdventureReportingSessionManager.cate
        )
        if (vehicleId > 0) {
            viewModel.loadVehicle(vehicleId, reportingCode)
        }
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        // On first start the bundle is null, which gives "" here and null below. A stored 0 also
        // becomes null through takeIf.
        modifyImageUrl = bundle?.getString(STATE_MODIFY_URL).orEmpty()
        filledVehicleId = bundle?.getInt(STATE_FILLED_VEHICLE_ID, 0)?.takeIf { it > 0 }
        imagePicker = MediaPickerLauncher(
            caller = this,
            context = this,
            onResult = ::handleModifyImagePickerResult
        )

        binding.headerView.setTitle(getString(R.string.upload_car_info))
        binding.headerView.setStatusBarInsetEnabled(true)
        binding.headerView.showAction(
            text = getString(R.string.confirm),
            color = getColor(R.color.yellow),
            listener = View.OnClickListener { submitVehicle() }
        )
        // The OR keeps the existing paint flags and adds underlining.
        binding.tvModifyImage.paintFlags = binding.tvModifyImage.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The underlined note opens the guidance on vehicle modifications.
        binding.tvModifyImage.setOnClickListener(ReportingAddVehicleClickListener(this, 6))

        // The maximums only drive the counter text and colour. For example, 8 characters in the
        // plate field shows "8/8" in the warning colour.
        bindCount(binding.etCarBrand, binding.tvCarBrandCount, 20)
        bindCount(binding.etPlateNumber, binding.tvPlateNumberCount, 8)
        bindCount(binding.etCarType, binding.tvCarTypeCount, 20)
        bindCount(binding.etModifyRemark, binding.tvModifyRemarkCount, 800)

        // Each call clears every button in the group and wires the clicks so that only one button
        // stays checked.
        bindRadioGroup(binding.rbDriveOptionOne, binding.rbDriveOptionTwo, group = firstGroupStates)
        bindRadioGroup(
            binding.rbTireOptionOne,
            binding.rbTireOptionTwo,
            binding.rbTireOptionThree,
            group = secondGroupStates
        )
        bindRadioGroup(binding.rbRadiYes, binding.rbRadiNo, group = thirdGroupStates)

        // The minus and plus buttons step the tire count by one, kept within 0..99 by adjustCount.
        binding.ivTireNumberMinus.setOnClickListener {
            adjustCount(-1)
        }
        binding.ivTireNumberAdd.setOnClickListener {
            adjustCount(1)
        }
        // There is at most one image. With a blank URL a toast is shown instead of opening the
        // preview.
        binding.layoutImagePreview.setOnClickListener {
            val imageList = arrayListOf<String>().apply {
                modifyImageUrl.takeIf { it.isNotBlank() }?.let { add(it) }
            }
            if (imageList.isEmpty()) {
                showToast("暂无图片")
                return@setOnClickListener
            }
            startActivity(
                ReportingImagePreviewActivity.createIntent(this, imageList[0])
            )
        }
        // Same behaviour as the preview area above: opens the single modification image or shows
        // the empty-image toast.
        binding.layoutModifyImage.setOnClickListener {
            val imageList = arrayListOf<String>().apply {
                modifyImageUrl.takeIf { it.isNotBlank() }?.let { add(it) }
            }
            if (imageList.isEmpty()) {
                showToast("暂无图片")
                return@setOnClickListener
            }
            startActivity(
                ReportingImagePreviewActivity.createIntent(this, imageList[0])
            )
        }
        binding.ivUploadModify.setOnClickListener { imagePicker?.launchGallery() }
        binding.tvSubmit.setOnClickListener { submitVehicle() }

        // The watcher also fires for setText calls from renderState and adjustCount, so the minus
        // icon follows every change. Empty or non-numeric text counts as 0.
        binding.etTireNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // 轮胎数量大于 0 时切换减少按钮图标。
                val number = s?.toString()?.toIntOrNull() ?: DEFAULT_ZERO
                binding.ivTireNumberMinus.setImageResource(if (number > DEFAULT_ZERO) R.drawable.ic_minus_active else R.drawable.ic_minus_normal)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.tvModifyImage.setText("车辆改装详细说明")
        // The row stays hidden until a URL exists, whether restored from the bundle or set later.
        binding.layoutModifyImage.isVisible = modifyImageUrl.isNotBlank()
    }

    // 同一车辆只回填一次。
    private fun renderState(state: ReportingFormUiState) {
        // Nothing is rendered while the vehicle or its id is missing.
        val item = state.vehicle ?: return
        val vehicleIdValue = item.id ?: return
        // Skipping a vehicle that is already filled stops repeated emissions of the same vehicle
        // from overwriting the user's edits. This also applies after recreation, because
        // filledVehicleId is restored from the bundle.
        if (filledVehicleId == vehicleIdValue) {
            return
        }

        // Only examineStatus 2 shows the failure panel with the review comment.
        binding.layoutExamineFailed.isVisible = item.examineStatus == 2
        binding.tvExamineComment.text = item.examineComment.orEmpty()
        binding.etCarBrand.setText(item.carBrand.orEmpty())
        binding.etPlateNumber.setText(item.plateNumber.orEmpty())
        binding.etCarType.setText(item.carType.orEmpty())
        // Drive values other than 1 or 2 pass null, which leaves every button in the group
        // unchecked.
        selectRadio(
            when (item.drive) {
                1 -> binding.rbDriveOptionOne
                2 -> binding.rbDriveOptionTwo
                else -> null
            },
            binding.rbDriveOptionOne,
            binding.rbDriveOptionTwo,
            group = firstGroupStates
        )
        selectRadio(
            when (item.tire) {
                1 -> binding.rbTireOptionOne
                2 -> binding.rbTireOptionTwo
                3 -> binding.rbTireOptionThree
                else -> null
            },
            binding.rbTireOptionOne,
            binding.rbTireOptionTwo,
            binding.rbTireOptionThree,
            group = secondGroupStates
        )
        // A missing tire count is shown as 1.
        binding.etTireNumber.setText((item.tireNumber ?: 1).toString())
        selectRadio(
            when (item.isRadi) {
                1 -> binding.rbRadiYes
                0 -> binding.rbRadiNo
                else -> null
            },
            binding.rbRadiYes,
            binding.rbRadiNo,
            group = thirdGroupStates
        )
        binding.etModifyRemark.setText(item.modifyRemark.orEmpty())
        modifyImageUrl = item.modifyUrl.orEmpty()
        binding.tvModifyImage.setText("车辆改装详细说明")
        binding.layoutModifyImage.isVisible = modifyImageUrl.isNotBlank()
        // The id is recorded only after every field has been set.
        filledVehicleId = vehicleIdValue
    }

    // 处理车辆表单事件。
    private fun handleEvent(event: ReportingFormEvent) {
        when (event) {
            is ReportingFormEvent.VehicleSaved -> finish()
            is ReportingFormEvent.ImageUploaded -> {
                // Uploads for other targets are ignored on this screen.
                if (event.target == ReportingUploadTarget.VEHICLE_MODIFY) {
                    modifyImageUrl = event.url
                    binding.tvModifyImage.setText("车辆改装详细说明")
                    binding.layoutModifyImage.isVisible = modifyImageUrl.isNotBlank()
                }
            }
            else -> Unit
        }
    }

    // 提交车辆信息。
    private fun submitVehicle() {
        // Unchecked groups send "". The tire count is normalised through Int: "007" is sent as "7"
        // and "abc" as "". The id is vehicleId as text, so a new vehicle sends "0".
        viewModel.saveVehicle(
            ReportingVehicleSaveRequest(
                code = reportingCode,
                id = vehicleId.toString(),
                cate = reportingCategory.toString(),
                carBrand = getTrimmedText(binding.etCarBrand),
                plateNumber = getTrimmedText(binding.etPlateNumber),
                carType = getTrimmedText(binding.etCarType),
                drive = when {
                    binding.rbDriveOptionOne.isChecked -> "1"
                    binding.rbDriveOptionTwo.isChecked -> "2"
                    else -> ""
                },
                tire = when {
                    binding.rbTireOptionOne.isChecked -> "1"
                    binding.rbTireOptionTwo.isChecked -> "2"
                    binding.rbTireOptionThree.isChecked -> "3"
                    else -> ""
                },
                tireNumber = getTrimmedText(binding.etTireNumber).toIntOrNull()?.toString().orEmpty(),
                isRadi = when {
                    binding.rbRadiYes.isChecked -> "1"
                    binding.rbRadiNo.isChecked -> "0"
                    else -> ""
                },
                modifyRemark = getTrimmedText(binding.etModifyRemark),
                modifyUrl = modifyImageUrl.orEmpty(),
            )
        )
    }

    // 绑定互斥单选框。
    private fun bindRadioGroup(vararg buttons: RadioButton, group: MutableMap<RadioButton, Boolean>) {
        // Every button starts unchecked. Each click runs selectRadio over the same buttons, which
        // checks the clicked one and unchecks the rest.
        buttons.forEach { button ->
            // 先全部置为未选中。
            button.isChecked = false
            group[button] = false
            button.setOnClickListener {
                selectRadio(button, *buttons, group = group)
            }
        }
    }

    // 调整行进轮胎数量。
    internal fun adjustCount(delta: Int) {
        val number = getTrimmedText(binding.etTireNumber).toIntOrNull() ?: 1
        // Unparsable or empty text counts as 1. For example, empty text plus minus gives 0, and 99
        // plus one stays 99.
        val nextNumber = (number + delta).coerceIn(0, 99)
        binding.etTireNumber.setText(nextNumber.toString())
        // Moves the cursor to the end after setText replaces the text.
        binding.etTireNumber.setSelection(binding.etTireNumber.text?.length ?: 0)
    }

    // 选择某个单选框，并把同组状态落到布尔值里。
    private fun selectRadio(target: RadioButton?, vararg buttons: RadioButton, group: MutableMap<RadioButton, Boolean>) {
        buttons.forEach { button ->
            val checked = button == target
            button.isChecked = checked
            group[button] = checked
        }
    }

    // 状态恢复后，把单选框的选中结果同步到布尔值里。
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // super runs first so the view states, including isChecked, are restored before they are
        // copied into the maps.
        super.onRestoreInstanceState(savedInstanceState)
        saveRadioStates(binding.rbDriveOptionOne, binding.rbDriveOptionTwo, target = firstGroupStates)
        saveRadioStates(
            binding.rbTireOptionOne,
            binding.rbTireOptionTwo,
            binding.rbTireOptionThree,
            target = secondGroupStates
        )
        saveRadioStates(binding.rbRadiYes, binding.rbRadiNo, target = thirdGroupStates)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_MODIFY_URL, modifyImageUrl)
        // null is stored as 0, which initWithBundle turns back into null.
        outState.putInt(STATE_FILLED_VEHICLE_ID, filledVehicleId ?: 0)
        super.onSaveInstanceState(outState)
    }

    // 记录每个按钮当前的选中状态。
    private fun saveRadioStates(vararg buttons: RadioButton, target: MutableMap<RadioButton, Boolean>) {
        buttons.forEach { button ->
            target[button] = button.isChecked
        }
    }

    // 读取输入框去除首尾空白后的文本。
    internal fun getTrimmedText(input: EditText): String {
        // Null text gives "".
        return input.text?.toString()?.trim().orEmpty()
    }

    // 绑定数量展示。
    private fun bindCount(input: EditText, countView: TextView, maxCount: Int) {
        input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: DEFAULT_ZERO
                countView.text = "$length/$maxCount"
                // The colour switches to the warning colour once the length reaches the maximum,
                // not only when it goes past it.
                countView.setTextColor(getColor(if (length >= maxCount) R.color.warn_red else R.color.gray_secondary))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // 处理改装图片的选择结果。
    private fun handleModifyImagePickerResult(result: MediaPickerResult) {
        when (result) {
            is MediaPickerResult.Success -> {
                // A success starts an upload. The resulting URL arrives later as an ImageUploaded
                // event in handleEvent.
                viewModel.uploadReportingImage(result.uri, ReportingUploadTarget.VEHICLE_MODIFY)
            }

            // Cancelling changes nothing, and a failure shows the picker's message as a toast.
            MediaPickerResult.Canceled -> Unit
            is MediaPickerResult.Failure -> {
                showToast(result.message)
            }
        }
    }
}
