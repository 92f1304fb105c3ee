package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.HomeAdventureItemBean;
import cn.solmeza.tanxian.app.ui.adapter.HomeAdventureAdapter;

/**
 * Kind 0 forwards to the adapter's item callback and other kinds to its action callback. The
 * callbacks are read at click time, and an unset one turns the click into a no-op.
 */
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
                HomeAdventureItemAction action = this.adapter.onItemClick;
                if (action != null) {
                    action.invoke(this.bean);
                }
                return;
            }
            default: {
                HomeAdventureItemAction action = this.adapter.onActionClick;
                if (action != null) {
                    action.invoke(this.bean);
                }
                return;
            }
        }
    }
}
