/*
 * Long-press listener for a reply item that hands its captured delete target to the adapter's
 * onChildClick callback.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.ui.adapter.CommunityReplyAdapter;
import cn.solmeza.tanxian.app.ui.adapter.CommunityReplyDeleteTarget;

public final class CommunityReplyLongClickListener implements View.OnLongClickListener {
    public final CommunityReplyAdapter adapter;
    public final CommunityReplyDeleteTarget target;

    public CommunityReplyLongClickListener(CommunityReplyAdapter communityReplyAdapter, CommunityReplyDeleteTarget communityReplyDeleteTarget) {
        this.adapter = communityReplyAdapter;
        this.target = communityReplyDeleteTarget;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        CommunityReplyDeleteTarget communityReplyDeleteTarget = this.target;
        this.adapter.onChildClick.invoke(communityReplyDeleteTarget);
        // Returning true consumes the long press, so the view does not also deliver a normal click
        // for the same touch.
        return true;
    }
}
