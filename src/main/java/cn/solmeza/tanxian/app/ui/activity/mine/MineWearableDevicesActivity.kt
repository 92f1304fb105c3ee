/*
 * Lists the user's saved wearable devices and reads live heart rate from them through the Huawei
 * health SDK manager. Each resume reloads the list from the store and starts a connection. When
 * the last device is enabled, every other device is first released and stored as disabled. Adapter
 * toggles go through the same connect and release paths. Connecting parses a device from the bean,
 * queries its sensors, stamps a random uuid and starts heart rate reads that feed
 * updateHeartRateView. beans is the shared working list; each change is saved to the store and
 * pushed to the adapter.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView.Companion.showDefaultAction
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean
import cn.solmeza.tanxian.app.databinding.ActivityMineWearableDevicesBinding
import cn.solmeza.tanxian.app.manager.MineWearableDeviceStore
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager
import cn.solmeza.tanxian.app.ui.adapter.MineWearableDeviceAdapter
import unnamed.ActionDispatcher
import unnamed.MineWearableDeviceAction
import cn.solmeza.tanxian.baselib.ui.dialog.RequestLoadingDialogController

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class MineWearableDevicesActivity : Hilt_MineWearableDevicesActivity<ActivityMineWearableDevicesBinding>() {
    @Inject
    lateinit var wearableDeviceStore: MineWearableDeviceStore

    @Inject
    lateinit var huaweiHealthSdkManager: HuaweiHealthSdkManager

    val adapter = MineWearableDeviceAdapter()
    @JvmField
    val beans = arrayListOf<MineWearableDeviceBean>()
    val loadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        RequestLoadingDialogController(this)
    }

    /**
     * Position whose sensor query is still awaiting an answer, or null when none is; connectDevice
     * sets it and the query callbacks clear it.
     */
    var pendingIndex: Int? = null

    override fun createBinding(inflater: LayoutInflater): ActivityMineWearableDevicesBinding {
        return ActivityMineWearableDevicesBinding.inflate(inflater)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.g.setTitle(getString(R.string.mine_hardware_title))
        binding.g.setStatusBarInsetEnabled(true)
        binding.g.showDefaultAction(getString(R.string.mine_hardware_manage)) { showToast(getString(R.string.mine_hardware_manage_toast))}

        binding.d.layoutManager = LinearLayoutManager(this)
        binding.d.itemAnimator = null
        binding.d.adapter = adapter
        adapter.connectListener = MineWearableDeviceAdapter.WearableDeviceHandler { _, position ->
            connectDevice(position)
        }
        adapter.disconnectListener = MineWearableDeviceAdapter.WearableDeviceHandler { _, position ->
            releaseDevice(position)
        }
        adapter.unbindListener = MineWearableDeviceAdapter.WearableDeviceHandler { item, position ->
            MineWearableDeviceAction(this, 1).invoke(item, position)
        }
        // Disabling releases the device before the bean changes, while the bean still holds its
        // sensor data. Enabling connects only after the save, so connectDevice reads the updated
        // bean.
        adapter.deviceListener =
            MineWearableDeviceAdapter.WearableDeviceSelectHandler { enable, position, _, _ ->
                if (position !in beans.indices){
                    return@WearableDeviceSelectHandler
                }
                if (!enable) {
                    releaseDevice(position)
                }
                beans[position] = beans[position].copy(enable = enable, uuid = "")
                wearableDeviceStore.saveSelectedDevices(beans)
                adapter.replaceItems(beans)
                if (enable){
                    connectDevice(position)
                }
            }
        adapter.startListener = MineWearableDeviceSelectHandler(this)
        // Adds a device; its result reloads the list.
        binding.root.findViewById<View>(R.id.tv_add_device)?.setOnClickListener {
            launchForResult(Intent(this, MineAddWearDeviceActivity::class.java)) { ActionDispatcher(this, 29).invoke(it) }
        }
        binding.c.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        reloadDevices()
    }

    /**
     * Example: with three enabled beans, indices 0 and 1 are released and stored disabled with
     * uuid and sensorJson cleared, then index 2 is connected. If the last bean is disabled, only
     * the first enabled bean, if any, is connected.
     */
    private fun reloadDevices() {
        beans.clear()
        beans.addAll(wearableDeviceStore.selectedDevices)
        adapter.replaceItems(beans)
        if (beans.isNotEmpty()){
            // 当前只支持一个设备使用监听心率
            val selectedIndex = beans.lastIndex
            if (beans[selectedIndex].enable){
                val releaseList = beans.indices.filter { it != selectedIndex }
                releaseList.forEach { position ->
                    releaseDevice(position)
                    // releaseDevice does not change beans, so this check only guards the write
                    // below.
                    if (position in beans.indices) {
                        beans[position] = beans[position].copy(enable = false, uuid = "", sensorJson = "")
                        adapter.replaceItems(beans)
                    }
                }
                // Saves once after the loop, so the disabled state persists before the connection
                // starts.
                wearableDeviceStore.saveSelectedDevices(beans)
                connectDevice(selectedIndex)
            } else {
                beans.indexOfFirst { it.enable } .takeIf { it >= 0 }?.let {
                    connectDevice(it)
                }
            }
        }
    }

    /**
     * Does nothing for an out-of-range position. A bean whose device cannot be parsed is stored
     * disabled with uuid and sensorJson cleared.
     */
    fun connectDevice(position: Int) {
        val item = beans.getOrNull(position) ?: return
        val device = with(wearableDeviceStore) { item.parseDevice() }
        if (device == null){
            showToast(getString(R.string.mine_hardware_no_connect))
            updateBeanAt(position) {
                it.copy(enable = false, uuid = "", sensorJson = "")
            }
            return
        }
        // Set before the query so both callbacks can tell whether they still belong to the latest
        // connect. A later call with another position overwrites it, and the older results are
        // then dropped.
        pendingIndex = position
        huaweiHealthSdkManager.queryDeviceSensors(
            this,
            device,
            onSensor = { sensor ->
                if (pendingIndex != position || pendingIndex !in beans.indices) return@queryDeviceSensors
                if (sensor == null){
                    // No sensor found: the pending mark is cleared and the bean is stored disabled
                    // with its uuid cleared; sensorJson is kept.
                    showToast(getString(R.string.mine_hardware_no_sensor))
                    pendingIndex = null
                    updateBeanAt(position) { it.copy(enable = false, uuid = "") }
                    return@queryDeviceSensors
                }
                val uuid = (1..100)
                    .map { (('A'..'Z') + ('0'..'9')).random() }
                    .joinToString("")
                updateBeanAt(position) {
                    // The uuid is 100 characters, each drawn at random from A–Z and 0–9, and is
                    // saved with the bean before reading starts.
                    it.copy(uuid = uuid)
                }
                pendingIndex = null
                huaweiHealthSdkManager.startHeartRateRead(
                    this,
                    device,
                    sensor,
                    ::updateHeartRateView,
                    {},
                    { message -> showToast(message) },
                )
            },
            onFailure = { _ ->
                if (pendingIndex != position) return@queryDeviceSensors
                pendingIndex = null
                updateBeanAt(position) { it.copy(enable = false, uuid = "") }
                showToast(getString(R.string.mine_hardware_no_connect))
            }
        )
    }

    /**
     * Passes the bean's parsed device and sensor, either possibly null, to stopHeartRateRead. The
     * bean itself is left unchanged, so callers update its state.
     */
    fun releaseDevice(position: Int) {
        val item = beans.getOrNull(position) ?: return
        huaweiHealthSdkManager.stopHeartRateRead(
            device = with(wearableDeviceStore) { item.parseDevice() },
            sensor = with(wearableDeviceStore) { item.parseSensor() }
        ) {  }
    }


    /**
     * Out-of-range indices are ignored. Otherwise the change is saved to the store and shown in
     * the adapter at once, so every caller's change persists immediately.
     */
    fun updateBeanAt(
        index: Int,
        transform: (MineWearableDeviceBean) -> MineWearableDeviceBean
    ) {
        if (index !in beans.indices) {
            return
        }
        beans[index] = transform(beans[index])
        wearableDeviceStore.saveSelectedDevices(beans)
        adapter.replaceItems(beans)
    }


    /**
     * A value of 0 only shows the wear tip in binding.e and leaves binding.f and binding.b
     * unchanged.
     */
    fun updateHeartRateView(value: Float) {
        if (value == 0f){
            binding.e.text = getString(R.string.mine_hardware_wear_tip)
            return
        }
        val rateTextRes: Int
        val rateColor: Int
        val rateResId: Int
        // The range is inclusive: 60 and 100 count as normal, 59.5 as below and 100.5 as higher.
        if (value in 60f..100f){
            rateTextRes = R.string.heart_rate_normal
            rateColor = R.color.colorPrimary
            rateResId = R.mipmap.mine_device_connect_heart_ok
        }else if (value < 60f){
            rateTextRes = R.string.heart_rate_below
            rateColor = R.color.colorOrange
            rateResId = R.mipmap.mine_device_connect_heart_default
        } else {
            rateTextRes = R.string.heart_rate_higher
            rateColor = R.color.colorOrange
            rateResId = R.mipmap.mine_device_connect_heart_default
        }

        binding.f.text = getString(rateTextRes)
        binding.b.setImageResource(rateResId)
        binding.e.setTextColor(getColor(rateColor))
        // Shown as the Float's string, so 72 appears as "72.0".
        binding.e.text = "$value"
    }

    /**
     * Acts only while a sensor query is pending: it clears that bean's uuid and stops reading for
     * its device and sensor. When nothing is pending, no read is stopped here.
     */
    override fun onPause() {
        pendingIndex?.let { index ->
            updateBeanAt(index) {
                it.copy(uuid = "")
            }
            val item = beans.getOrNull(index)
            huaweiHealthSdkManager.stopHeartRateRead(
                device = item?.let { with(wearableDeviceStore) { it.parseDevice() } },
                sensor = item?.let { with(wearableDeviceStore) { it.parseSensor() } }
            ) {}
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Touching the lazy property creates the controller if it was never used, then dismisses
        // it.
        loadingDialog.dismiss()
        super.onDestroy()
    }

    companion object {
        const val initialIndex = 0
    }
}
