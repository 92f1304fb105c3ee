/*
 * Click handler for one row of the rescue task list, bound to one adapter and one item. Code 0
 * passes the item to the adapter's onPhoneClick callback, and any other code passes it to
 * onActionClick. If the callback is missing, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.MineRescueItemBean;
import cn.solmeza.tanxian.app.ui.adapter.MineRescueTaskAdapter;

import kotlin.jvm.functions.Function1;

public final class RescueTaskClickListener implements View.OnClickListener {
    public final int action;
    public final MineRescueTaskAdapter adapter;
    public final MineRescueItemBean item;

    public RescueTaskClickListener(MineRescueTaskAdapter mineRescueTaskAdapter, MineRescueItemBean mineRescueItemBean, int i) {
        this.action = i;
        this.adapter = mineRescueTaskAdapter;
        this.item = mineRescueItemBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MineRescueItemBean mineRescueItemBean = this.item;
        MineRescueTaskAdapter mineRescueTaskAdapter = this.adapter;
        switch (i) {
            case 0:
                // The callback runs only when the adapter's view mode differs from the item's uid;
                // when the two are equal, the click is ignored.
                if (mineRescueTaskAdapter.getViewMode() != mineRescueItemBean.getUid()) {
                    Function1 editCallback = mineRescueTaskAdapter.getOnPhoneClick();
                    if (editCallback != null) {
                        editCallback.invoke(mineRescueItemBean);
                        return;
                    }
                    return;
                }
                return;
            default:
                // The callback is read at click time, so a callback set on the adapter after the
                // row was bound is still used.
                Function1 deleteCallback = mineRescueTaskAdapter.getOnActionClick();
                if (deleteCallback != null) {
                    deleteCallback.invoke(mineRescueItemBean);
                    return;
                }
                return;
        }
    }
}
