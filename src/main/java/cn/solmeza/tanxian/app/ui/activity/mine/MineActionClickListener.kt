/*
 * Routes clicks from several "mine" screens through one View.OnClickListener, where the integer
 * action picks the branch. Each branch casts the stored activity to the screen that its action
 * belongs to, so pairing an action with the wrong activity throws a ClassCastException. The
 * heart-monitoring branch saves the entered limits and picks the first enabled stored device. It
 * then either stops heart-rate reading or connects, and it queries sensors first when none is
 * stored. The rescue branches validate input and pass it to MineRescueViewModel, account
 * cancellation asks for confirmation, and any other action starts a version check in the
 * activity's lifecycle scope.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueActionEvent
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueViewModel
import cn.solmeza.tanxian.baselib.ui.BaseActivity
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec
import kotlinx.coroutines.launch
import unnamed.HeartMonitoringAction
import unnamed.HeartMonitoringCallback

/**
 * One instance serves one button, and action must be an Action constant that matches the runtime
 * type of activity.
 */
class MineActionClickListener(
    val activity: BaseActivity<*>,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            Action.WearableDeviceSync -> {
                with(activity as MineHeartMonitoringActivity) {
                    // A logged-out user is sent to login before anything is saved, so limits typed
                    // while logged out are not stored.
                    if (!sessionManager.isLoggedIn) {
                        appNavigator.openLogin(this, false)
                        return
                    }

                    // Persist the entered heart-rate limits
                    binding.etMinCount.text?.toString()?.toIntOrNull()?.let {
                        healthMonitoringStore.preferences.edit().putInt("min_heart", it).apply()
                    }
                    binding.etMaxCount.text?.toString()?.toIntOrNull()?.let {
                        healthMonitoringStore.preferences.edit().putInt("max_heart", it).apply()
                    }

                    // The first enabled paired device is the one being monitored
                    val devices = wearableDeviceStore.selectedDevices
                    // indexOfFirst gives -1 when no device has enable set, and also for an empty
                    // list, and -1 becomes a null selection.
                    val selectedIndex = devices.indexOfFirst { it.enable }
                    val selectedDevice = if (selectedIndex < 0) {
                        null
                    } else {
                        MineHeartMonitoringActivity.SelectedDevice(devices, selectedIndex, devices[selectedIndex])
                    }
                    // With no usable device, the screen's own toggle decides: monitoring is
                    // switched off, or without Huawei Health a toast asks for it, or the pairing
                    // screen opens.
                    if (selectedDevice == null) {
                        // The negated flag is passed, so the toggle handler is asked for the
                        // opposite of the current monitoring state.
                        onToggleMonitoringStateChanged(!monitoringEnabled)
                        return
                    }

                    // parseDevice runs in the scope of wearableDeviceStore. A null result means
                    // the stored device entry can't be used, so monitoring is switched off before
                    // the failure toast.
                    val device = with(wearableDeviceStore) { selectedDevice.item.parseDevice() }
                    if (device == null) {
                        if (monitoringEnabled) {
                            setMonitoringEnabled(false)
                        }
                        showToast(getString(R.string.mine_steps_failed))
                        return
                    }

                    // When monitoring is on, this click stops it. The loading dialog is shown
                    // first, and the stop callback runs HeartMonitoringAction(this, 1).
                    if (monitoringEnabled) {
                        val sensor = with(wearableDeviceStore) { selectedDevice.item.parseSensor() }
                        if (sensor == null) {
                            if (monitoringEnabled) {
                                setMonitoringEnabled(false)
                            }
                            showToast(getString(R.string.mine_steps_failed))
                            return
                        }

                        loadingDialogController.show(getString(R.string.loading_submitting))
                        huaweiHealthSdkManager.stopHeartRateRead(device, sensor) {
                            HeartMonitoringAction(this, 1).invoke()
                        }
                    } else {
                        // When monitoring is off, a stored sensor lets connectDevice start at
                        // once. Without one, the device's sensors are queried first: results go to
                        // HeartDeviceSensorCallback, which also holds the selection and the parsed
                        // device, and failures go to HeartMonitoringCallback with code 0.
                        val sensor = with(wearableDeviceStore) { selectedDevice.item.parseSensor() }
                        if (sensor != null) {
                            connectDevice(device, sensor)
                        } else {
                            loadingDialogController.show(getString(R.string.loading_submitting))
                            val sensorCallback = HeartDeviceSensorCallback(this, selectedDevice, device)
                            val failureCallback = HeartMonitoringCallback(this, 0)
                            huaweiHealthSdkManager.queryDeviceSensors(
                                this,
                                device,
                                { sensorCallback.invoke(it) },
                                { failureCallback.invoke(it) }
                            )
                        }
                    }
                }
            }

            Action.RescueCancel -> {
                with(activity as MineRescueCancelActivity) {
                    val rescue = args
                    val images = selectedImages
                    // The keyboard is hidden on every click, even when validation then fails.
                    BaseActivity.hideKeyboardFromFocus(this)
                    val reason = binding.etCancelReason.text?.toString().orEmpty()
                    // The checks run in order, so with no photo and no reason only the photo toast
                    // shows. The images are copied into a new ArrayList, so later changes to
                    // selectedImages do not reach the submitted request.
                    when {
                        images.isEmpty() -> showToast(getString(R.string.mine_rescue_cancel_photo_required))
                        reason.isBlank() -> showToast(getString(R.string.mine_rescue_cancel_reason_required))
                        else -> (getViewModel() as MineRescueViewModel).submitRescuerCancel(
                            rescueId = rescue.sid,
                            abolishReason = reason,
                            latitude = rescue.lat,
                            longitude = rescue.lng,
                            imageUris = ArrayList(images)
                        )
                    }
                }
            }

            Action.RescueEvaluate -> {
                with(activity as MineRescueEvaluateActivity) {
                    val content = binding.contentInput.text?.toString().orEmpty()
                    // toInt truncates the rating, so a 0.5-star quick rating becomes 0 and is
                    // rejected like no rating. Content is checked with isEmpty, so text made only
                    // of spaces still passes.
                    val quickLevel = binding.quickLevelRatingBar.rating.toInt()
                    when {
                        content.isEmpty() -> showToast(getString(R.string.mine_rescue_evaluate_content_hint))
                        quickLevel == 0 -> showToast(getString(R.string.mine_rescue_evaluate_level_default))
                        else -> (getViewModel() as MineRescueViewModel).submitRescueReply(
                            args.value.id,
                            binding.levelRatingBar.rating.toInt(),
                            binding.tacitlyInput.text?.toString().orEmpty(),
                            quickLevel,
                            content,
                            MineRescueActionEvent.EvaluateSubmitted()
                        )
                    }
                }
            }

            Action.AccountCancellation -> {
                with(activity as MineAccountCancellationActivity) {
                    // A logged-out user gets a toast and the login screen, and no dialog is shown.
                    if (!sessionManager.isLoggedIn) {
                        showToast(getString(R.string.login_again_after_cancellation))
                        appNavigator.openLogin(this, false)
                    } else {
                        // confirmCancelAccount runs only from the dialog's confirm action; null is
                        // passed as the other callback.
                        CommonDialogs.showConfirmDialog(
                            this,
                            ConfirmDialogSpec(
                                title = getString(2131952599),
                                message = getString(2131952197),
                                confirmText = getString(2131952196),
                                cancelText = getString(2131952241)
                            ),
                            { confirmCancelAccount() },
                            null
                        )
                    }
                }
            }

            else -> {
                // Any action value other than the four handled above lands here. The button is
                // disabled before checkVersion is launched, and the coroutine belongs to the
                // activity's lifecycleScope, so it is cancelled when that lifecycle is destroyed.
                with(activity as MineSystemSettingActivity) {
                    binding.d.isEnabled = false
                    lifecycleScope.launch {
                        checkVersion()
                    }
                }
            }
        }
    }

    /**
     * SystemSetting has no branch of its own; like any unlisted value, it reaches the else branch.
     */
    object Action {
        const val AccountCancellation = 0
        const val WearableDeviceSync = 1
        const val RescueCancel = 2
        const val RescueEvaluate = 3
        const val SystemSetting = 4
    }
}
