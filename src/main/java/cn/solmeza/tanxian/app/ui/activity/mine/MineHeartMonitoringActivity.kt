/*
 * Lets the user set heart-rate limits and switch monitoring of a paired wearable on or off.
 * initViews reads the saved on/off flag and limits from healthMonitoringStore's preferences and
 * renders them. The open button hands off to MineActionClickListener.
 * onToggleMonitoringStateChanged handles a requested state: off applies at once, while on checks
 * for the Health app, an enabled device and a parsable device and sensor before connectDevice
 * starts heart-rate reading. In this class the on state is set from that reading's onStarted
 * callback, through setMonitoringEnabled, which saves the flag, resets the alert manager and
 * refreshes the fields and button.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean
import cn.solmeza.tanxian.app.databinding.ActivityMineHeartMonitoringBinding
import cn.solmeza.tanxian.app.manager.HealthMonitoringAlertManager
import cn.solmeza.tanxian.app.manager.MineHealthMonitoringStore
import cn.solmeza.tanxian.app.manager.MineWearableDeviceStore
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.baselib.ui.dialog.RequestLoadingDialogController
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView

import com.huawei.wearengine.device.Device
import com.huawei.wearengine.sensor.Sensor

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class MineHeartMonitoringActivity : Hilt_MineHeartMonitoringActivity<ActivityMineHeartMonitoringBinding>() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var wearableDeviceStore: MineWearableDeviceStore

    @Inject
    lateinit var healthMonitoringStore: MineHealthMonitoringStore

    @Inject
    lateinit var huaweiHealthSdkManager: HuaweiHealthSdkManager

    @Inject
    lateinit var healthMonitoringAlertManager: HealthMonitoringAlertManager

    /**
     * Created on first use with no locking, so it relies on being reached from a single thread;
     * onDestroy creates it if nothing else has.
     */
    val loadingDialogController by lazy(LazyThreadSafetyMode.NONE) {
        RequestLoadingDialogController(this)
    }
    /**
     * Mirrors the saved is_open_monitoring flag; only this class can change it, through initViews
     * and setMonitoringEnabled.
     */
    var monitoringEnabled = false
        private set

    /**
     * Hand-built binding like the other screens; the root must be a LinearLayout, and a missing
     * child is named in the exception.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityMineHeartMonitoringBinding {
        val view = inflater.inflate(2131558473, null, false)
        var id = 2131362117
        // Each required child is looked up in turn; a missing one leaves the block with its id kept.
        run {
            val tvHint = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362989
            val etMaxCount = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = 2131363000
            val etMinCount = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = 2131363096
            val btnOpen = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131364380
            val header = ViewBindings.findChildViewById<SecondaryHeaderView>(view, id) ?: return@run
            return ActivityMineHeartMonitoringBinding(view as LinearLayout, tvHint, etMaxCount, etMinCount, btnOpen, header)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun preCreate() {
        window.statusBarColor = android.graphics.Color.WHITE
        setLightStatusBar(true)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        binding.header.setTitle(getString(2131952327))
        binding.header.setStatusBarInsetEnabled(true)
        // Saves the entered limits, then asks for the opposite of the current state.
        binding.btnOpen.setOnClickListener(MineActionClickListener(this, MineActionClickListener.Action.WearableDeviceSync))
    }

    override fun initViews() {
        // The alert manager is started before the saved state is read. With nothing saved, the
        // screen shows monitoring off with limits of 60 and 100.
        healthMonitoringAlertManager.ensureStarted()
        monitoringEnabled = healthMonitoringStore.preferences.getBoolean("is_open_monitoring", false)
        binding.etMinCount.setText(healthMonitoringStore.preferences.getInt("min_heart", 60).toString())
        binding.etMaxCount.setText(healthMonitoringStore.preferences.getInt("max_heart", 100).toString())
        updateToggleUi()
    }

    /**
     * When enable is false, monitoring turns off at once with no device checks. When it is true,
     * each check below can stop the request with a toast or a screen change and leave the flag as
     * it was.
     */
    internal fun onToggleMonitoringStateChanged(enable: Boolean) {
        if (!enable) {
            setMonitoringEnabled(false)
            return
        }

        // Without Huawei Health no wearable can be reached, so the flag stays off.
        if (!huaweiHealthSdkManager.isAppInstalled(this)) {
            showToast(getString(R.string.mine_heart_no_health_app))
            return
        }

        // Null when no stored device is enabled; the user is then sent to add a wearable instead.
        val boundDevice = getBoundDevice()
        if (boundDevice == null) {
            startActivity(android.content.Intent(this, MineAddWearDeviceActivity::class.java))
            return
        }

        val selectedDevice = findSelectedDevice(boundDevice.second) ?: run {
            showToast(getString(R.string.mine_wearable_no_data))
            return
        }
        // parseDevice and parseSensor are extensions declared inside the store, so with supplies
        // it as the receiver; if either returns null, the request ends.
        val device = with(wearableDeviceStore) { selectedDevice.item.parseDevice() }
        val sensor = with(wearableDeviceStore) { selectedDevice.item.parseSensor() }
        if (device == null || sensor == null) {
            showToast(getString(R.string.mine_wearable_no_data))
            return
        }
        connectDevice(device, sensor)
    }

    /**
     * The field is set before updateToggleUi reads it. apply writes the preference in the
     * background without blocking the caller.
     */
    fun setMonitoringEnabled(enabled: Boolean) {
        monitoringEnabled = enabled
        healthMonitoringStore.preferences.edit().putBoolean("is_open_monitoring", enabled).apply()
        healthMonitoringAlertManager.resetState(enabled)
        updateToggleUi()
    }

    /**
     * The limit fields can be edited only while monitoring is off, so they stay locked while it
     * runs. The button reads close when monitoring is on and open when it is off.
     */
    private fun updateToggleUi() {
        binding.etMinCount.isEnabled = !monitoringEnabled
        binding.etMaxCount.isEnabled = !monitoringEnabled
        binding.btnOpen.text = getString(
            if (monitoringEnabled) R.string.mine_heart_monitoring_close
            else R.string.mine_heart_monitoring_open
        )
    }

    /**
     * Returns the enabled devices paired with the full stored list, or null if none is enabled.
     * For example, [A off, B on, C on] gives ([B, C], [A, B, C]); the caller uses only the full
     * list.
     */
    private fun getBoundDevice(): Pair<List<MineWearableDeviceBean>, List<MineWearableDeviceBean>>? {
        val dataList = wearableDeviceStore.selectedDevices
        val connectList = dataList.filter { it.enable }
        return if (connectList.isEmpty()) null else connectList to dataList
    }

    private fun findSelectedDevice(allDevices: List<MineWearableDeviceBean>): SelectedDevice? {
        // The monitored device is the first enabled one, as the sync action picks it.
        val selectedIndex = allDevices.indexOfFirst { it.enable }.takeIf { it >= 0 } ?: return null
        return SelectedDevice(
            devices = allDevices,
            index = selectedIndex,
            item = allDevices[selectedIndex],
        )
    }

    fun connectDevice(device: Device, sensor: Sensor) {
        // The dialog stays up until the first heart-rate value or a failure arrives; onStarted
        // only switches the state on and leaves the dialog open.
        loadingDialogController.show(getString(R.string.mine_wearable_connecting))
        huaweiHealthSdkManager.startHeartRateRead(
            context = this,
            device = device,
            sensor = sensor,
            onHeartRate = { loadingDialogController.dismiss() },
            onStarted = { setMonitoringEnabled(true) },
            onFailure = { message ->
                loadingDialogController.dismiss()
                showToast(message)
            },
        )
    }

    override fun onDestroy() {
        // Dismissed here so that no loading dialog remains after the activity is destroyed.
        loadingDialogController.dismiss()
        super.onDestroy()
    }

    /**
     * The device chosen for monitoring, carried together with the full list it came from and its
     * position in that list.
     */
    data class SelectedDevice(
        val devices: List<MineWearableDeviceBean>,
        val index: Int,
        val item: MineWearableDeviceBean,
    )

    companion object {
        const val defaultValue = 0
    }
}
