/*
 * Handles a tap on a child reply in the list by building a compose target from that reply and
 * passing it to a callback held by the adapter.
 */
package cn.solmeza.tanxian.app.ui.adapter;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.CommunityChildReplyBean;
import cn.solmeza.tanxian.app.feature.discover.CommunityReplyComposeTarget;

public final class CommunityChildReplyClickListener implements View.OnClickListener {
    public final CommunityChildReplyAdapter adapter;
    public final CommunityChildReplyBean reply;

    public CommunityChildReplyClickListener(CommunityChildReplyAdapter adapter, CommunityChildReplyBean reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public final void onClick(View view) {
        String nickname;
        // The target holds the reply id, the fixed value 6, getCate6() and the sender nickname,
        // with a null nickname replaced by an empty string; it goes to the adapter's
        // onReplyLongClick callback.
        this.adapter.onReplyLongClick.invoke(new CommunityReplyComposeTarget(this.reply.getId(), 6, this.reply.getCate6(), (nickname = this.reply.getFrom_nickname()) != null ? nickname : ""));
    }
}
