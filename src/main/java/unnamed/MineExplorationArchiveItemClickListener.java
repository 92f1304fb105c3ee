/*
 * Handles taps on one archive row and forwards the bound item to either the adapter's detail
 * callback or its avatar callback, chosen by kind.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.MineExplorationArchiveItem;
import cn.solmeza.tanxian.app.ui.adapter.MineExplorationArchiveAdapter;

import kotlin.jvm.functions.Function1;

public final class MineExplorationArchiveItemClickListener implements View.OnClickListener {
    /**
     * 0 is the detail action; any other value is the avatar action.
     */
    public final int kind;
    public final MineExplorationArchiveAdapter adapter;
    /**
     * This is the item bound when the listener was created; a later change to the adapter's data
     * does not change which item is passed.
     */
    public final MineExplorationArchiveItem item;

    public MineExplorationArchiveItemClickListener(MineExplorationArchiveAdapter mineExplorationArchiveAdapter, MineExplorationArchiveItem mineExplorationArchiveItem, int i) {
        this.kind = i;
        this.adapter = mineExplorationArchiveAdapter;
        this.item = mineExplorationArchiveItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MineExplorationArchiveItem mineExplorationArchiveItem = this.item;
        MineExplorationArchiveAdapter mineExplorationArchiveAdapter = this.adapter;
        // The callback is fetched from the adapter at click time, not at construction, so one set
        // after binding still gets the tap, and with none set the tap is ignored.
        switch (this.kind) {
            case 0:
                Function1 detailClick = mineExplorationArchiveAdapter.getOnDetailClick();
                if (detailClick != null) {
                    detailClick.invoke(mineExplorationArchiveItem);
                    return;
                }
                return;
            default:
                Function1 avatarClick = mineExplorationArchiveAdapter.getOnAvatarClick();
                if (avatarClick != null) {
                    avatarClick.invoke(mineExplorationArchiveItem);
                    return;
                }
                return;
        }
    }
}
