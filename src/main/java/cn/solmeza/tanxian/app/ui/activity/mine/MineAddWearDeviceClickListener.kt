/*
 * Handles two buttons on MineAddWearDeviceActivity, chosen by the action value. SelectWearBrand
 * opens a dropdown PopupWindow that lists the selectable brands and hands the chosen brand,
 * together with the popup, to WearBrandSelectCallback. Every other action needs wearBrandType to
 * be set already. For the Huawei type, it shows a linking status, hides the device list and signs
 * in silently through huaweiHealthSdkManager, which reports devices to renderDevices and errors to
 * showSearchFailure.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.adapter.MineWearBrandAdapter
import unnamed.MineAddWearDeviceCallback

class MineAddWearDeviceClickListener(
    val activity: MineAddWearDeviceActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        with(activity) {
            when (action) {
                Action.SelectWearBrand -> {
                    // Dropdown listing the supported wearable brands, anchored to the clicked view
                    val contentView = layoutInflater.inflate(2131558769, null, false)
                    // The inflated layout must contain this RecyclerView id. If it does not, the
                    // else branch throws a NullPointerException that names the missing resource.
                    val brandList = ViewBindings.findChildViewById<RecyclerView>(contentView, 2131363459)
                    if (brandList != null) {
                        val root = contentView as RelativeLayout
                        val popupWindow = PopupWindow(this)
                        popupWindow.contentView = root
                        // The popup is 100 px wider than the clicked view, and its height follows
                        // its content.
                        popupWindow.width = v.width + 100
                        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Focusable, together with a non-null transparent background, lets the
                        // popup receive key events such as back and be dismissed by touches
                        // outside it.
                        popupWindow.isFocusable = true
                        popupWindow.setBackgroundDrawable(ColorDrawable(0))
                        val adapter = MineWearBrandAdapter()
                        brandList.layoutManager = LinearLayoutManager(this)
                        brandList.adapter = adapter
                        // Only one brand entry is offered.
                        adapter.replaceItems(listOf("\u534e\u4e3a(Huawei)"))
                        adapter.listener = { brand -> WearBrandSelectCallback(this, popupWindow).invoke(brand) }
                        // The x offset is half the difference between the anchor and popup widths,
                        // halved again. For example, a 300 px anchor gives a 400 px popup and an
                        // offset of (150 - 200) / 2 = -25. The y offset of v.height is passed as
                        // well.
                        popupWindow.showAsDropDown(
                            v,
                            (v.width / 2 - popupWindow.width / 2) / 2,
                            v.height,
                            Gravity.CENTER
                        )
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: " + contentView.resources.getResourceName(2131363459)
                        )
                    }
                }

                else -> {
                    // With no brand chosen yet, a hint toast is shown and nothing is searched.
                    val brandType = wearBrandType
                    if (brandType == null) {
                        showToast(getString(R.string.mine_wearable_device_brand_hint))
                        return
                    }

                    when (brandType) {
                        MineAddWearDeviceActivity.WearBrandType.HUAWEI -> {
                            binding.searchStatusText.text = getString(R.string.mine_wear_huawei_linking)
                            binding.searchStatusText.visibility = View.VISIBLE
                            binding.deviceList.visibility = View.GONE

                            huaweiHealthSdkManager.signInSilently(
                                this,
                                MineAddWearDeviceCallback(this, 0),
                                this::renderDevices,
                                this::showSearchFailure,
                            )
                        }
                    }
                }
            }
        }
    }

    object Action {
        const val SelectWearBrand = 0
        const val PullDevices = 1
    }
}
