/*
 * Popup selection callback for adding a wearable: shows the chosen brand name, records the brand
 * type and closes the popup.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import android.widget.PopupWindow;

import cn.solmeza.tanxian.app.databinding.ActivityMineAddWearDeviceBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WearBrandSelectCallback implements Function1 {
    public final MineAddWearDeviceActivity activity;
    public final PopupWindow popupWindow;

    public WearBrandSelectCallback(MineAddWearDeviceActivity mineAddWearDeviceActivity, PopupWindow popupWindow) {
        this.activity = mineAddWearDeviceActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String; any other type throws ClassCastException.
        String it = (String) obj;
        ((ActivityMineAddWearDeviceBinding) this.activity.getBinding()).tvBrand.setText(it);
        // The type is set to HUAWEI whatever text was chosen.
        this.activity.wearBrandType = MineAddWearDeviceActivity.WearBrandType.HUAWEI;
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
