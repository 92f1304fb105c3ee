/*
 * Lists wearable devices, one row per MineWearableDeviceBean, and sends row clicks to callbacks
 * set by the screen. onBindItem draws the name, add time and status, and sets two toggle buttons
 * from item.enable and item.isStart. It then wires the connect, unbind, history and start buttons;
 * a click does nothing while its listener is null. Labels change only on a rebind, which the
 * connect flow asks for through the done callback that calls notifyItemChanged. createBinding
 * requires all seven text views and names the first missing one.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean
import cn.solmeza.tanxian.app.databinding.ItemMineWearableDeviceBinding
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDeviceSelectHandler
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class MineWearableDeviceAdapter : ViewBindingQuickAdapter<MineWearableDeviceBean, ItemMineWearableDeviceBinding>() {
    /** Row actions that need only the device and its position. */
    fun interface WearableDeviceHandler {
        fun onDevice(item: MineWearableDeviceBean, position: Int)
    }

    /** The connect toggle: [enable] is the state asked for; [done] rebinds the row. */
    fun interface WearableDeviceSelectHandler {
        fun onSelect(enable: Boolean, position: Int, item: MineWearableDeviceBean, done: () -> Unit)
    }

    /**
     * Required by the connect button: while it is null, a click ends at once, so
     * disconnectListener is not called either.
     */
    var deviceListener: WearableDeviceSelectHandler? = null
    var connectListener: WearableDeviceHandler? = null
    var disconnectListener: WearableDeviceHandler? = null
    /**
     * Called by the unbind button with the row's item and its bound position.
     */
    var unbindListener: WearableDeviceHandler? = null
    var historyListener: WearableDeviceHandler? = null
    /** The start/end button: starts or stops the heart-rate read of the row's device. */
    var startListener: MineWearableDeviceSelectHandler? = null

    override fun onBindItem(
        binding: ItemMineWearableDeviceBinding,
        item: MineWearableDeviceBean,
        position: Int
    ) {
        val connectButton = binding.tvConnect
        val startButton = binding.tvStart
        val context = binding.root.context
        binding.tvDeviceName.text = context.getString(R.string.mine_wearable_device_name, item.name)
        binding.tvAddTime.text = context.getString(R.string.mine_wearable_device_add_time, item.addDeviceTime)
        // The status line embeds the on or off text, chosen from item.enable.
        binding.tvStatus.text = context.getString(
            R.string.mine_wearable_device_status,
            if (item.enable) context.getString(R.string.mine_wearable_device_status_on) else context.getString(R.string.mine_wearable_device_status_off)
        )
        // isStart selects the end label on green, and otherwise the start label on color_5fe1; the
        // connect button below follows the same pattern from item.enable.
        startButton.text = if (item.isStart) {
            context.getString(R.string.mine_wearable_device_end)
        } else {
            context.getString(R.string.common_start)
        }
        startButton.setBackgroundColor(context.getColor(if (item.isStart) R.color.color_green else R.color.color_5fe1));
        connectButton.text = if (item.enable) {
            context.getString(R.string.mine_wearable_device_disconnect)
        } else {
            context.getString(R.string.mine_wearable_device_connect)
        }
        connectButton.setBackgroundColor(context.getColor(if (item.enable) R.color.color_green else R.color.color_5fe1));
        // The click reads item.enable as it was at bind time: an enabled device asks for false and
        // a disabled one asks for true.
        connectButton.setOnClickListener {
            val listener = deviceListener ?: return@setOnClickListener
            if (item.enable) {
                // The handler stores the new state and replaces the items, which rebinds the row
                // with the new label and colour.
                disconnectListener?.onDevice(item, position)
                // done captures the position from this bind; calling it redraws that row from the
                // item's current fields.
                listener.onSelect(false, position, item) { notifyItemChanged(position) }
            } else {
                listener.onSelect(true, position, item) { notifyItemChanged(position) }
            }
        }
        // The handler removes the row: it saves the list without it and replaces the items.
        binding.tvUnbind.setOnClickListener {
            val listener = unbindListener ?: return@setOnClickListener
            listener.onDevice(item, position)
        }
        // The history button passes the item and position to historyListener and does nothing
        // else.
        binding.tvHistory.setOnClickListener {
            val listener = historyListener ?: return@setOnClickListener
            listener.onDevice(item, position)
        }
        startButton.setOnClickListener {
            val listener = startListener ?: return@setOnClickListener
            // The handler stops a started device or starts its heart-rate read, and stores the
            // new state.
            listener.invoke(item, position)
        }
    }

    /**
     * Inflated with attachToRoot false; the seven text views are looked up in a fixed order, and
     * the root must be a LinearLayout.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineWearableDeviceBinding {
        val view = inflater.inflate(R.layout.item_mine_wearable_device, parent, false)
        // missingId tracks the current lookup, so the exception names the view that was not found.
        var missingId = R.id.tv_add_time
        val tvAddTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_add_time)
        if (tvAddTime != null) {
            missingId = R.id.tv_unbind
            val tvUnbind = ViewBindings.findChildViewById<TextView>(view, R.id.tv_unbind)
            if (tvUnbind != null) {
                missingId = R.id.tv_device_name
                val tvDeviceName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_device_name)
                if (tvDeviceName != null) {
                    missingId = R.id.tv_connect
                    val tvConnect = ViewBindings.findChildViewById<TextView>(view, R.id.tv_connect)
                    if (tvConnect != null) {
                        missingId = R.id.tv_status
                        val tvStatus = ViewBindings.findChildViewById<TextView>(view, R.id.tv_status)
                        if (tvStatus != null) {
                            missingId = R.id.tv_history
                            val tvHistory = ViewBindings.findChildViewById<TextView>(view, R.id.tv_history)
                            if (tvHistory != null) {
                                missingId = R.id.tv_start
                                val tvStart = ViewBindings.findChildViewById<TextView>(view, R.id.tv_start)
                                if (tvStart != null) {
                                    return ItemMineWearableDeviceBinding(
                                        view as LinearLayout, tvAddTime, tvUnbind, tvDeviceName,
                                        tvConnect, tvStatus, tvHistory, tvStart
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
