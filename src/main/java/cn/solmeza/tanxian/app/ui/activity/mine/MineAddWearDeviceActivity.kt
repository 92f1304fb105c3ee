/*
 * Runs the add-wearable screen. initWithBundle wires the brand field, search, help and add
 * controls to click listeners that are handed this activity, and attaches a list of radio rows.
 * Device lists and messages arrive through renderDevices, showSearchKeyword, showSearchFailure and
 * showErrorMessage, which set the status text and switch the visibility of the status text and the
 * list. The chosen device is kept in the public device field: the adapter sets it when a row is
 * checked, and showDevices clears it whenever a new list arrives, so code reading it after a
 * refresh sees null until the user picks again.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ActivityMineAddWearDeviceBinding
import cn.solmeza.tanxian.app.manager.MineWearableDeviceStore
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager
import com.huawei.wearengine.device.Device
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AddWearDeviceClickListener

/**
 * Adds a wearable: the user picks a brand, signs in to its health service, picks one of the
 * devices bound to the phone and saves it to the paired list (the result is RESULT_OK).
 */
@AndroidEntryPoint
class MineAddWearDeviceActivity : Hilt_MineAddWearDeviceActivity<ActivityMineAddWearDeviceBinding>() {

    enum class WearBrandType { HUAWEI }

    @Inject
    lateinit var huaweiHealthSdkManager: HuaweiHealthSdkManager

    @Inject
    lateinit var wearableDeviceStore: MineWearableDeviceStore

    /** The brand picked in the dropdown; null until one is picked. */
    @JvmField
    var wearBrandType: WearBrandType? = null

    /** The device whose row is checked; set by the rows' [CheckedChangeListener]. */
    @JvmField
    var device: Device? = null

    private val deviceAdapter = DeviceAdapter()

    override fun createBinding(inflater: LayoutInflater): ActivityMineAddWearDeviceBinding =
        ActivityMineAddWearDeviceBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.mine_wear_add_title))
        binding.header.setStatusBarInsetEnabled(true)
        binding.tvBrand.hint = getString(R.string.mine_wear_brand_hint)
        binding.tvBrand.setOnClickListener(MineAddWearDeviceClickListener(this, MineAddWearDeviceClickListener.Action.SelectWearBrand))
        binding.btnSearch.setOnClickListener(MineAddWearDeviceClickListener(this, MineAddWearDeviceClickListener.Action.PullDevices))
        // Help and add share one listener type and differ only by the int passed in, 0 for help
        // and 1 for add.
        binding.tvHelp.setOnClickListener(AddWearDeviceClickListener(this, 0))
        binding.btnAdd.setOnClickListener(AddWearDeviceClickListener(this, 1))
        binding.deviceList.layoutManager = LinearLayoutManager(this)
        binding.deviceList.adapter = deviceAdapter
    }

    fun renderDevices(devices: List<Device>) {
        showDevices(devices)
    }

    /** Replaces the list; the earlier choice is dropped because its row may be gone. */
    fun showDevices(devices: List<Device>) {
        device = null
        deviceAdapter.submit(devices)
        // With an empty list the status text shows the "none" string and the list is hidden; with
        // a non-empty list the status text is blanked and hidden.
        binding.searchStatusText.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
        binding.searchStatusText.text = if (devices.isEmpty()) getString(R.string.mine_wearable_devices_none) else ""
        binding.deviceList.visibility = if (devices.isEmpty()) View.GONE else View.VISIBLE
    }

    fun showSearchKeyword(keyword: String) {
        binding.searchStatusText.text = keyword
        binding.searchStatusText.visibility = View.VISIBLE
    }

    fun showSearchFailure(message: String) {
        showErrorMessage(message)
    }

    /**
     * Only hides the list: the adapter's rows and the device field stay as they were.
     */
    fun showErrorMessage(message: String) {
        binding.searchStatusText.text = message
        binding.searchStatusText.visibility = View.VISIBLE
        binding.deviceList.visibility = View.GONE
    }

    /** One radio row per device; checking a row unchecks the others. */
    private inner class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.Holder>() {
        private val devices = mutableListOf<Device>()
        /**
         * Holds the adapter position of the checked row, or NO_POSITION when no row is checked;
         * submit resets it.
         */
        private var checkedPosition = RecyclerView.NO_POSITION

        inner class Holder(val button: RadioButton) : RecyclerView.ViewHolder(button)

        fun submit(items: List<Device>) {
            devices.clear()
            devices.addAll(items)
            checkedPosition = RecyclerView.NO_POSITION
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val button = RadioButton(parent.context)
            button.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return Holder(button)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = devices[position]
            // The listener is detached before isChecked is set, so a recycled row's old listener
            // cannot fire and overwrite device or checkedPosition.
            holder.button.setOnCheckedChangeListener(null)
            holder.button.text = item.a.orEmpty()
            // The listener reads the device back from the tag, which always matches the row's
            // current binding.
            holder.button.tag = item
            holder.button.isChecked = position == checkedPosition
            // Only checking a row does anything; unchecking events are ignored, and other rows are
            // cleared by rebinding them.
            holder.button.setOnCheckedChangeListener { button, checked ->
                if (checked) {
                    device = button.tag as? Device
                    val previous = checkedPosition
                    // Position is read when the click happens because the bound position may have
                    // shifted. For example, with row 2 checked and row 0 then tapped, previous is
                    // 2 and checkedPosition becomes 0. Row 2 rebinds with isChecked false.
                    checkedPosition = holder.bindingAdapterPosition
                    if (previous != RecyclerView.NO_POSITION && previous != checkedPosition) {
                        notifyItemChanged(previous)
                    }
                }
            }
        }

        override fun getItemCount(): Int = devices.size
    }
}
