/*
 * Handles a long press on a child reply by passing its stored delete target to the adapter's
 * onReplyClick callback.
 */
package cn.solmeza.tanxian.app.ui.adapter;

import android.view.View;

public final class CommunityChildReplyLongClickListener implements View.OnLongClickListener {
    public final CommunityChildReplyAdapter adapter;
    public final CommunityReplyDeleteTarget deleteTarget;

    public CommunityChildReplyLongClickListener(CommunityChildReplyAdapter adapter, CommunityReplyDeleteTarget deleteTarget) {
        this.adapter = adapter;
        this.deleteTarget = deleteTarget;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onReplyClick.invoke(this.deleteTarget);
        // Returning true marks the long press as consumed, so the view does not also treat it as a
        // click.
        return true;
    }
}
