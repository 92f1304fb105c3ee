/*
 * Handles three per-item actions from the wearable device list, with kind choosing the action: 0
 * toggles a device's connection, 1 removes a device, and any other value opens a rename dialog.
 * Each call receives the tapped bean and its position. The position indexes the activity's beans
 * list, which is the shared state the adapter displays and the wearable device store persists.
 * Branches 0 and 1 change that list, save it and push it to the adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean;
import cn.solmeza.tanxian.app.databinding.ActivityMineWearableDevicesBinding;
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity;
import cn.solmeza.tanxian.app.ui.adapter.MineWearableDeviceAdapter;
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;

public final class MineWearableDeviceAction implements Function2 {

    public final int kind;
    public final MineWearableDevicesActivity activity;

    public MineWearableDeviceAction(MineWearableDevicesActivity mineWearableDevicesActivity, int i) {
        this.kind = i;
        this.activity = mineWearableDevicesActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The kind and activity are copied into locals once; every branch works on this same
        // activity and its beans list.
        final int i = this.kind;
        final MineWearableDevicesActivity mineWearableDevicesActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                final MineWearableDeviceBean mineWearableDeviceBean = (MineWearableDeviceBean) obj;
                final Integer num = (Integer) obj2;
                // Throws NullPointerException if the bean is null. Beyond that the bean is not
                // read; the entry is looked up by index.
                mineWearableDeviceBean.getClass();
                MineWearableDeviceAdapter viewBindingQuickAdapter = mineWearableDevicesActivity.getAdapter();
                List list = mineWearableDevicesActivity.beans;
                final int intValue = num.intValue();

                // getOrNull yields null for an out-of-range index, so a stale position does
                // nothing instead of throwing.
                MineWearableDeviceBean selectedBean = (MineWearableDeviceBean) CollectionsKt.getOrNull(list, intValue);
                if (selectedBean != null) {
                    // The tapped position is recorded as pending before any release or connect
                    // starts.
                    mineWearableDevicesActivity.setPendingIndex(num);
                    // An enabled device gets disconnected. A disabled one becomes the device to
                    // connect, after every other entry is released.
                    if (selectedBean.getEnable()) {
                        mineWearableDevicesActivity.releaseDevice(intValue);
                        // The bounds check is repeated after releaseDevice, so the list is
                        // rewritten only if the index is still valid.
                        if (intValue >= 0 && intValue < list.size()) {
                            MineWearableDeviceBean currentBean = (MineWearableDeviceBean) list.get(intValue);
                            currentBean.getClass();
                            // Replaces the entry with a copy whose two boolean fields are false
                            // and whose seventh field is empty. Name, add time, uuid and both JSON
                            // fields are kept.
                            list.set(intValue, currentBean.copy(currentBean.getName(), currentBean.getAddDeviceTime(), false, false, currentBean.getUuid(), currentBean.getDeviceJson(), "", currentBean.getRawItemJson()));
                            // The list is saved before the adapter refresh, so the stored and
                            // displayed lists match.
                            mineWearableDevicesActivity.getWearableDeviceStore().saveSelectedDevices(list);
                            viewBindingQuickAdapter.replaceItems(list);
                        }
                        ((ActivityMineWearableDevicesBinding) mineWearableDevicesActivity.getBinding()).c.setVisibility(8);
                        break;
                    } else {
                        // Gathers every index except the tapped one. For example, a list of 4 with
                        // a tap at 2 gives 0, 1 and 3.
                        IntProgression indices = CollectionsKt.getIndices(list);
                        Collection otherIndices = new ArrayList();
                        Iterator it2 = indices.iterator();
                        while (it2.hasNext()) {
                            Object next = ((IntIterator) it2).next();
                            if (((Number) next).intValue() != intValue) {
                                otherIndices.add(next);
                            }
                        }
                        Iterator it3 = ((List) otherIndices).iterator();
                        while (it3.hasNext()) {
                            int otherIndex = ((Number) it3.next()).intValue();
                            // Each other device is released and reset to the same disabled copy as
                            // in the enabled branch. This leaves none of their flags set before
                            // connectDevice runs.
                            mineWearableDevicesActivity.releaseDevice(otherIndex);
                            if (otherIndex >= 0 && otherIndex < list.size()) {
                                MineWearableDeviceBean otherBean = (MineWearableDeviceBean) list.get(otherIndex);
                                otherBean.getClass();
                                list.set(otherIndex, otherBean.copy(otherBean.getName(), otherBean.getAddDeviceTime(), false, false, otherBean.getUuid(), otherBean.getDeviceJson(), "", otherBean.getRawItemJson()));
                                // The adapter is refreshed after each reset, while the store is
                                // saved once after the loop.
                                viewBindingQuickAdapter.replaceItems(list);
                            }
                        }
                        mineWearableDevicesActivity.getWearableDeviceStore().saveSelectedDevices(list);
                        // Connection starts only after the other entries are released and the list
                        // is saved.
                        mineWearableDevicesActivity.connectDevice(intValue);
                    }
                }
                return unit;
            case 1:
                final MineWearableDeviceBean mineWearableDeviceBean2 = (MineWearableDeviceBean) obj;
                Integer num2 = (Integer) obj2;
                mineWearableDeviceBean2.getClass();
                List list2 = mineWearableDevicesActivity.beans;
                int size = num2.intValue();
                // Positions outside the list are ignored entirely.
                if (size >= 0 && size < list2.size()) {
                    mineWearableDevicesActivity.releaseDevice(size);
                    // Removing an entry shifts every later entry down by one.
                    list2.remove(size);
                    Integer num3 = mineWearableDevicesActivity.getPendingIndex();
                    // The pending index is cleared only when it equals the removed position.
                    if (num3 != null && num3.intValue() == size) {
                        mineWearableDevicesActivity.setPendingIndex(null);
                    }
                    mineWearableDevicesActivity.getWearableDeviceStore().saveSelectedDevices(list2);
                    mineWearableDevicesActivity.getAdapter().replaceItems(list2);
                }
                return unit;
            default:
                final MineWearableDeviceBean mineWearableDeviceBean3 = (MineWearableDeviceBean) obj;
                int intValue2 = ((Integer) obj2).intValue();
                mineWearableDeviceBean3.getClass();
                // The rename field is prefilled with the current name. Input type 1 is plain text,
                // and the vertical LinearLayout holds the field as the dialog's view.
                final EditText editText = new EditText(mineWearableDevicesActivity);
                editText.setText(mineWearableDeviceBean3.getName());
                editText.setInputType(1);
                LinearLayout linearLayout = new LinearLayout(mineWearableDevicesActivity);
                linearLayout.setOrientation(1);
                linearLayout.addView(editText);
                // The positive button hands the field, the activity and the position to
                // WearableDeviceRenameListener. The negative button uses
                // CancelDialogClickListener.
                AlertDialog alertDialog = new AlertDialog.Builder(mineWearableDevicesActivity).setTitle(mineWearableDevicesActivity.getString(R.string.layui_mine_my_wearable_devices_rename_title)).setView(linearLayout).setPositiveButton(mineWearableDevicesActivity.getString(R.string.layui_mine_my_wearable_devices_rename_confirm), new WearableDeviceRenameListener(editText, mineWearableDevicesActivity, intValue2)).setNegativeButton(mineWearableDevicesActivity.getString(R.string.layui_mine_my_wearable_devices_rename_cancel), new CancelDialogClickListener()).show();
                // -1 is the positive button. It is fetched after show and tinted with the primary
                // color, and a null button is skipped.
                TextView button = alertDialog.getButton(-1);
                if (button != null) {
                    button.setTextColor(mineWearableDevicesActivity.getColor(R.color.layui_primary));
                }
                return unit;
        }
        return unit;
    }
}
