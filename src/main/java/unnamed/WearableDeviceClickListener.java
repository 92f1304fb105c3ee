/*
 * Click listener for one wearable-device row. It forwards the row's bean and position to one of
 * the adapter's four handlers, chosen by a kind fixed when the listener is built. The handler
 * field is read at click time and skipped when null, so a click before a handler is assigned does
 * nothing, and a handler assigned later is picked up without rebuilding the listener.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean;
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDeviceSelectHandler;
import cn.solmeza.tanxian.app.ui.adapter.MineWearableDeviceAdapter;

public final class WearableDeviceClickListener
implements View.OnClickListener {
    public final MineWearableDeviceAdapter adapter;
    public final MineWearableDeviceBean bean;
    /**
     * Captured at construction and never recomputed, so it can be out of date if rows move and the
     * listener is not rebuilt.
     */
    public final int position;
    /**
     * 0 selects clickCallback, 1 secondClickCallback and 2 thirdClickCallback. Every other value
     * selects the adapter's selectHandler.
     */
    public final int clickKind;

    public WearableDeviceClickListener(MineWearableDeviceAdapter mineWearableDeviceAdapter, MineWearableDeviceBean mineWearableDeviceBean, int position, int clickKind) {
        this.clickKind = clickKind;
        this.adapter = mineWearableDeviceAdapter;
        this.bean = mineWearableDeviceBean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickKind) {
            default: {
                MineWearableDeviceSelectHandler selectHandler = this.adapter.selectHandler;
                if (selectHandler != null) {
                    selectHandler.onDeviceClick(this.bean, this.position);
                }
                return;
            }
            case 2: {
                WearableDeviceCallback thirdCallback = this.adapter.thirdClickCallback;
                if (thirdCallback != null) {
                    thirdCallback.onDeviceClick(this.bean, this.position);
                }
                return;
            }
            case 1: {
                WearableDeviceCallback secondCallback = this.adapter.secondClickCallback;
                if (secondCallback != null) {
                    secondCallback.onDeviceClick(this.bean, this.position);
                }
                return;
            }
            case 0:
        }
        WearableDeviceCallback clickCallback = this.adapter.clickCallback;
        if (clickCallback != null) {
            clickCallback.onDeviceClick(this.bean, this.position);
        }
    }
}
