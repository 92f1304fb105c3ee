/*
 * Popup dismiss listener shared by two screens. Code 0 clears the filter popup reference on the
 * adventure list screen. Any other code restores full window opacity on the multi-route screen.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.solmeza.tanxian.app.ui.activity.HomeAdventureListActivity;
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity;
import cn.solmeza.tanxian.baselib.ui.BaseActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final BaseActivity activity;

    public final int action;

    public PopupDismissListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        switch (action) {
            // The casts assume the code matches the activity passed in: code 0 only with
            // HomeAdventureListActivity, and other codes only with HomeMultiRouteActivity,
            // otherwise a ClassCastException is thrown.
            case 0: {
                ((HomeAdventureListActivity) activity).setFilterPopup(null);
            } break;

            default: {
                // The attributes object is changed in place and then handed back to the window.
                HomeMultiRouteActivity routeActivity = (HomeMultiRouteActivity) activity;
                // 弹窗关闭后恢复窗口透明度
                WindowManager.LayoutParams attributes = routeActivity.getWindow().getAttributes();
                // Alpha 1.0 is fully opaque. setAttributes must run for the change to take effect,
                // and the popup is then gone.
                attributes.alpha = 1.0F;
                routeActivity.getWindow().setAttributes(attributes);
            } break;
        }
    }

}
