/*
 * Passes the bound home adventure item to one of the adapter's handlers when clicked. Kind 0 uses
 * the item click handler, and any other kind uses the visibility handler.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.HomeAdventureItemBean;
import cn.solmeza.tanxian.app.ui.adapter.HomeAdventureAdapter;

import kotlin.jvm.functions.Function1;

public final class HomeAdventureClickListener implements View.OnClickListener {
    public final HomeAdventureAdapter adapter;
    public final HomeAdventureItemBean bean;
    public final int kind;

    public HomeAdventureClickListener(HomeAdventureAdapter homeAdventureAdapter, HomeAdventureItemBean homeAdventureItemBean, int i) {
        this.kind = i;
        this.adapter = homeAdventureAdapter;
        this.bean = homeAdventureItemBean;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The handler is read from the adapter at click time, so a handler set after
                // binding still applies. When none is set, the click does nothing.
                Function1 action = this.adapter.getOnItemClick();
                if (action != null) {
                    action.invoke(this.bean);
                }
                return;
            }
            default: {
                Function1 action = this.adapter.getOnVisibilityClick();
                if (action != null) {
                    action.invoke(this.bean);
                }
                return;
            }
        }
    }
}
