/*
 * Edits the road book recording settings for one route: speech alerts, SOS display, speech type
 * and interval, minimum record distance and time, and route width and colour. initViews loads the
 * stored settings for the route passed in the intent, shows them in the views, then attaches
 * change listeners. initWithBundle wires the rows that open pickers. Every change edits the shared
 * `settings` object and then calls saveLocalSettings, which writes the whole object and marks the
 * result OK. The open picker dialog and colour popup are kept in fields so onDestroy can dismiss
 * them.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.NumberPicker
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalSettingsStore
import cn.solmeza.tanxian.app.data.model.RoadBookLocalSettingsBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteSettingsBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteTargetItemBean
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookRecordSettingsBinding
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordSettingsPickerBinding
import cn.solmeza.tanxian.app.ui.widget.colorpicker.ColorPickerPopup
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.RoadBookRadioListener
import kotlin.math.max

@AndroidEntryPoint
class RoadBookRecordSettingsActivity : Hilt_RoadBookRecordSettingsActivity<ActivityRoadBookRecordSettingsBinding>() {

    @Inject
    lateinit var settingsStore: RoadBookLocalSettingsStore

    /**
     * Holds the option lists for the pickers. It stays null if the intent has no usable extra, and
     * then the pickers get empty lists and only show a toast.
     */
    var routeSettings: RoadBookRouteSettingsBean? = null
    /**
     * Placeholder until initViews loads the stored settings. The colour matches the red fallback
     * in setColorFromHex.
     */
    var settings = RoadBookLocalSettingsBean(
        null, null, null, null, null, null, null, null, null, null, null, -1, -1, "#ff0000",
    )
    var dialog: CommonBottomSheetDialog? = null
    var colorPicker: ColorPickerPopup? = null

    override fun createBinding(inflater: LayoutInflater): ActivityRoadBookRecordSettingsBinding {
        return ActivityRoadBookRecordSettingsBinding.inflate(inflater)
    }

    override fun initViews() {
        // The safe cast turns a missing extra or one of another type into null.
        routeSettings = intent.getSerializableExtra("route_settings") as? RoadBookRouteSettingsBean
        // With no route the screen closes, and the return skips the rest of the setup, including
        // the listeners.
        val current = routeSettings ?: run {
            showToast(getString(R.string.road_book_record_settings_no_target))
            finish()
            return
        }
        settings = settingsStore.getSettings(current)
        // Flags are stored as 1 for on. Any other value, including null, leaves the box unchecked.
        binding.cbSpeechEnable.isChecked = settings.speechAlam == 1
        binding.cbSos.isChecked = settings.sosShow == 1
        // Any speech type other than "time", null included, selects distance.
        if (settings.speechType == "time") {
            binding.rbTime.isChecked = true
        } else {
            binding.rbDistance.isChecked = true
        }
        binding.tvSpeechInterval.text = settings.speechIntervalText.orEmpty()
        binding.tvMinDistance.text = settings.minDistanceText.orEmpty()
        binding.tvMinTime.text = settings.minTimeText.orEmpty()
        // The stored width is text. A missing or non-numeric value falls back to 2, so "3" gives a
        // 3 dp strip and "abc" gives 2 dp.
        setStripHeight(settings.routeWidthValue?.toFloatOrNull() ?: 2f)
        setColorFromHex(settings.routeColor)
        // Listeners are attached after the initial state so restoring it does not trigger them
        binding.rgSpeechType.setOnCheckedChangeListener { group, checkedId ->
            // Stores the type, saves it and offers the intervals of that type.
            RoadBookRadioListener(this, binding).onCheckedChanged(group, checkedId)
            // Only one of the two minimum rows takes taps, the one that matches the chosen type.
            val isTime = checkedId == binding.rbTime.id
            if (isTime) {
                binding.containerMinDistance.isClickable = false
                binding.containerMinTime.isClickable = true
            } else {
                binding.containerMinDistance.isClickable = true
                binding.containerMinTime.isClickable = false
            }
        }
        binding.cbSpeechEnable.setOnCheckedChangeListener { _, isChecked ->
            settings.speechAlam = if (isChecked) 1 else 0
            saveLocalSettings()
        }
        binding.cbSos.setOnCheckedChangeListener { _, isChecked ->
            settings.sosShow = if (isChecked) 1 else 0
            saveLocalSettings()
        }
    }

    override fun initWithBundle(bundle: Bundle?) {
        binding.secondaryHeaderView.setTitle(getString(R.string.road_book_record_settings_title))
        binding.secondaryHeaderView.setStatusBarInsetEnabled(true)
        binding.containerRouteColor.setOnClickListener { showColorPicker() }
        binding.containerSpeechInterval.setOnClickListener { showPlayInterval() }
        binding.containerRouteWidth.setOnClickListener {
            showPicker(
                getString(R.string.road_book_record_settings_route_width_title),
                routeSettings?.routeWidthItems.orEmpty(),
            ) {
                // The preview strip is updated at once with the same fallback of 2 used in
                // initViews.
                setStripHeight(it.value?.toFloatOrNull() ?: 2f)
                settings.routeWidthText = it.text
                settings.routeWidthValue = it.value
                saveLocalSettings()
            }
        }
        binding.containerMinDistance.setOnClickListener {
            showPicker(
                getString(R.string.road_book_record_settings_min_distance_title),
                routeSettings?.recordDistanceItems.orEmpty(),
            ) {
                binding.tvMinDistance.text = it.text.orEmpty()
                settings.minDistanceText = it.text
                settings.minDistanceValue = it.value
                saveLocalSettings()
            }
        }
        binding.containerMinTime.setOnClickListener {
            showPicker(
                getString(R.string.road_book_record_settings_min_time_title),
                routeSettings?.recordTimeItems.orEmpty(),
            ) {
                binding.tvMinTime.text = it.text.orEmpty()
                settings.minTimeText = it.text
                settings.minTimeValue = it.value
                saveLocalSettings()
            }
        }
    }

    override fun preCreate() {
        window.statusBarColor = android.graphics.Color.WHITE
        setLightStatusBar(true)
    }

    override fun onDestroy() {
        // A dialog or popup still showing when the activity is destroyed would leak its window.
        dialog?.dismiss()
        colorPicker?.popupWindow?.dismiss()
        super.onDestroy()
    }

    fun showPicker(
        title: String,
        items: List<RoadBookRouteTargetItemBean>,
        onSelected: (RoadBookRouteTargetItemBean) -> Unit,
    ) {
        // An empty list means there is nothing to choose, so no dialog opens.
        if (items.isEmpty()) {
            showToast(getString(R.string.road_book_record_settings_no_target))
            return
        }
        // Closes any earlier picker so only one is shown at a time.
        dialog?.dismiss()
        val content = DialogRoadBookRecordSettingsPickerBinding.inflate(layoutInflater)
        content.tvTitle.text = title
        // NumberPicker rejects a range larger than its current displayed values. Going from 3
        // labels to 5 items would fail at maxValue = 4, so the labels are cleared first and set
        // again after the range.
        content.picker.displayedValues = null
        content.picker.minValue = 0
        content.picker.maxValue = items.size - 1
        content.picker.value = 0
        content.picker.displayedValues = items.map { it.text.orEmpty() }.toTypedArray()
        content.picker.wrapSelectorWheel = false
        // Blocks focus on the picker's inner text field so the keyboard does not open and values
        // cannot be typed.
        content.picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // The sheet cannot be cancelled by back or by an outside tap, so only Cancel or Confirm
        // close it.
        dialog = CommonDialogs.showBottomSheet(this, content.root, cancelable = false, canceledOnTouchOutside = false)
        content.tvCancel.setOnClickListener { dialog?.dismiss() }
        content.tvConfirm.setOnClickListener {
            // The picker value is the item index. getOrNull skips the callback if it is out of
            // range.
            items.getOrNull(content.picker.value)?.let(onSelected)
            dialog?.dismiss()
        }
    }

    fun showPlayInterval() {
        // The interval list follows the stored speech type: "time" uses timeItems, and anything
        // else uses distanceItems.
        val useTime = settings.speechType == "time"
        val targetItems = if (useTime) {
            routeSettings?.timeItems.orEmpty()
        } else {
            routeSettings?.distanceItems.orEmpty()
        }
        showPicker(getString(R.string.road_book_record_settings_interval_title), targetItems) {
            binding.tvSpeechInterval.text = it.text.orEmpty()
            settings.speechIntervalText = it.text
            settings.speechIntervalValue = it.value
            // The tip text and audio of the chosen item are kept with the interval.
            settings.speechIntervalTipText = it.tipText
            settings.speechIntervalTipAudio = it.tipAudio
            saveLocalSettings()
        }
    }

    fun showColorPicker() {
        // A new popup is built on each tap and replaces the reference that onDestroy dismisses.
        colorPicker = ColorPickerPopup(this).apply {
            setShowIndicator(true)
            setShowValue(true)
            enableAutoClose()
            setCancelOutsideTouch(true)
            initColorValue()
            dismissAnimationEnable = true
            setButton(object : ColorPickerPopup.ColorPickerObserver() {
                // Live colour changes are ignored, so only a confirmed choice is shown and saved.
                override fun onColorChanged(color: Int) = Unit

                override fun onColorChooselisten(color: Int) {
                    // If the popup gives no hex, the preview falls back to red while the stored
                    // colour is left unchanged.
                    setColorFromHex(colorPicker?.rgbHexString)
                    colorPicker?.rgbHexString?.let { settings.routeColor = it }
                    saveLocalSettings()
                }
            })
            showPopupWindow()
        }
    }

    fun setColorFromHex(hex: String?) {
        // A blank hex uses red. A string Color.parseColor cannot read is caught and also gives
        // red.
        val color = runCatching {
            android.graphics.Color.parseColor(hex.orEmpty().ifBlank { "#ff0000" })
        }.getOrDefault(android.graphics.Color.RED)
        binding.containerRouteBg.setBackgroundColor(color)
        binding.containerCurrentBg.setBackgroundColor(color)
    }

    fun setStripHeight(value: Float) {
        val params = binding.containerCurrentBg.layoutParams
        // Converts dp to pixels with a floor of 1 px. At density 3, width 2 gives 6 px, and 0.2 at
        // density 1 truncates to 0 and is raised to 1.
        params.height = max(1, (value * resources.displayMetrics.density).toInt())
        // Assigning the params again makes the view apply the new height.
        binding.containerCurrentBg.layoutParams = params
    }

    fun saveLocalSettings() {
        // The whole settings object is saved as JSON under one fixed key, and RESULT_OK tells the
        // caller that something changed.
        settingsStore.storage.putString("road_book_local_settings", settingsStore.gson.toJson(settings))
        setResult(Activity.RESULT_OK)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
