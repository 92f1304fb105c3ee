/*
 * Applies a name typed into a dialog to the wearable device at a given list position, then saves
 * the updated list and refreshes the adapter. The new name goes into the bean copy and, when the
 * stored device JSON parses, into that JSON as well.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean;
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity;

import com.huawei.wearengine.device.Device;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class WearableDeviceRenameListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final MineWearableDevicesActivity activity;
    public final int position;

    public WearableDeviceRenameListener(EditText editText, MineWearableDevicesActivity mineWearableDevicesActivity, int i) {
        this.input = editText;
        this.activity = mineWearableDevicesActivity;
        this.position = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MineWearableDevicesActivity mineWearableDevicesActivity = this.activity;
        // This is the activity's own list, changed in place, so the store and the adapter receive
        // that same instance.
        ArrayList<MineWearableDeviceBean> arrayList = mineWearableDevicesActivity.beans;
        Editable text = this.input.getText();
        String str = null;
        if (text != null) {
            str = text.toString();
        }
        // A null Editable becomes an empty string, which the blank check then rejects.
        if (str == null) {
            str = "";
        }
        // Blank input, including spaces only, changes nothing; otherwise the text is used
        // untrimmed, so " Watch " keeps its spaces.
        if (!StringsKt.isBlank(str)) {
            int index = this.position;
            MineWearableDeviceBean mineWearableDeviceBean = (MineWearableDeviceBean) CollectionsKt.getOrNull(arrayList, index);
            if (mineWearableDeviceBean != null) {
                Device deviceInfo = mineWearableDevicesActivity.getWearableDeviceStore().parseDevice(mineWearableDeviceBean);
                String deviceJson;
                // If the stored JSON does not parse into a Device, the old JSON is kept and only
                // the bean's first field changes.
                if (deviceInfo != null) {
                    deviceInfo.a = str;
                    deviceJson = mineWearableDevicesActivity.getWearableDeviceStore().toJson(deviceInfo).toString();
                } else {
                    deviceJson = mineWearableDeviceBean.getDeviceJson();
                }
                if (index >= 0 && index < arrayList.size()) {
                    MineWearableDeviceBean current = (MineWearableDeviceBean) arrayList.get(index);
                    // copy() carries every other field over, replacing only the first field with
                    // the entered text and the device JSON with the rebuilt one.
                    arrayList.set(index, current.copy(str, current.getAddDeviceTime(), current.getEnable(), current.isStart(), current.getUuid(), deviceJson, current.getSensorJson(), current.getRawItemJson()));
                    mineWearableDevicesActivity.getWearableDeviceStore().saveSelectedDevices(arrayList);
                    mineWearableDevicesActivity.getAdapter().replaceItems(arrayList);
                }
            }
        }
    }
}
