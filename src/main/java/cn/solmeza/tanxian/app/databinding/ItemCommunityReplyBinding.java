/*
 * Ties the item_community_reply layout to typed fields: the reply's own avatar, nickname, time and
 * content, a panel of views for one reply under it, a RecyclerView for further replies, and a
 * load-more divider and label. Either inflate builds the tree and hands the root to bind. bind
 * looks up the fourteen children in a fixed order and fills the holder through a long positional
 * constructor. When a lookup fails, bind passes the first missing id's resource name to
 * ExceptionThrower3.fail. Callers read the public final fields; no state is shared between
 * instances.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the item_community_reply layout: a LinearLayout root holding the views its screen reads,
 * all required.
 */
public final class ItemCommunityReplyBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, but getRoot returns it typed as View.
   */
  public final LinearLayout rootView;

  public final ImageView avatar;

  public final TextView nickname;

  public final TextView time;

  public final TextView content;

  /**
   * This panel and the last-reply views that follow are separate required fields; bind finds each
   * one directly from the root, so all must exist wherever they sit in the tree.
   */
  public final ConstraintLayout childReplyPanel;

  public final ImageView lastReplyAvatar;

  public final TextView lastReplyNickname;

  public final TextView lastReplyToLabel;

  public final TextView lastReplyToNickname;

  public final TextView lastReplyTime;

  public final TextView lastReplyContent;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager are not set by this class.
   */
  public final RecyclerView childReplyList;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  public final View loadMoreDivider;

  public final TextView loadMoreReplies;

  /**
   * The parameter order differs from both the field order and the lookup order in bind; nine
   * parameters are TextViews, so a misordered argument compiles and silently binds the wrong view.
   */
  public ItemCommunityReplyBinding(LinearLayout rootView,
      ConstraintLayout childReplyPanel,
      ImageView lastReplyAvatar,
      ImageView avatar,
      RecyclerView childReplyList,
      TextView lastReplyToLabel,
      TextView lastReplyContent,
      TextView lastReplyNickname,
      TextView lastReplyTime,
      TextView lastReplyToNickname,
      TextView content,
      TextView loadMoreReplies,
      TextView nickname,
      TextView time,
      View loadMoreDivider) {
    // Each parameter is stored in the field of the same name, so matching by name matters more
    // than position here.
    this.rootView = rootView;
    this.childReplyPanel = childReplyPanel;
    this.lastReplyAvatar = lastReplyAvatar;
    this.avatar = avatar;
    this.childReplyList = childReplyList;
    this.lastReplyToLabel = lastReplyToLabel;
    this.lastReplyContent = lastReplyContent;
    this.lastReplyNickname = lastReplyNickname;
    this.lastReplyTime = lastReplyTime;
    this.lastReplyToNickname = lastReplyToNickname;
    this.content = content;
    this.loadMoreReplies = loadMoreReplies;
    this.nickname = nickname;
    this.time = time;
    this.loadMoreDivider = loadMoreDivider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemCommunityReplyBinding inflate(LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemCommunityReplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without adding it,
    // and the addView below is the only place it gets attached; true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_community_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemCommunityReplyBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null, so with avatar and content both
      // missing only avatar is reported.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The reply's time comes from tv_reply_time, whose name does not match this field's name.
      id = R.id.tv_reply_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.child_reply_panel;
      ConstraintLayout childReplyPanel = ViewBindings.findChildViewById(rootView, id);
      if (childReplyPanel == null) {
        break missingId;
      }

      id = R.id.last_reply_avatar;
      ImageView lastReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lastReplyAvatar == null) {
        break missingId;
      }

      id = R.id.last_reply_nickname;
      TextView lastReplyNickname = ViewBindings.findChildViewById(rootView, id);
      if (lastReplyNickname == null) {
        break missingId;
      }

      id = R.id.last_reply_to_label;
      TextView lastReplyToLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastReplyToLabel == null) {
        break missingId;
      }

      id = R.id.last_reply_to_nickname;
      TextView lastReplyToNickname = ViewBindings.findChildViewById(rootView, id);
      if (lastReplyToNickname == null) {
        break missingId;
      }

      id = R.id.last_reply_time;
      TextView lastReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (lastReplyTime == null) {
        break missingId;
      }

      id = R.id.last_reply_content;
      TextView lastReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (lastReplyContent == null) {
        break missingId;
      }

      id = R.id.child_reply_list;
      RecyclerView childReplyList = ViewBindings.findChildViewById(rootView, id);
      if (childReplyList == null) {
        break missingId;
      }

      id = R.id.load_more_divider;
      // Because the target type is View, this lookup fails only when no view with this id exists,
      // never because of a widget type.
      View loadMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreDivider == null) {
        break missingId;
      }

      id = R.id.load_more_replies;
      TextView loadMoreReplies = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreReplies == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all fourteen lookups pass; a different root type
      // raises ClassCastException here.
      return new ItemCommunityReplyBinding((LinearLayout) rootView,
          childReplyPanel,
          lastReplyAvatar,
          avatar,
          childReplyList,
          lastReplyToLabel,
          lastReplyContent,
          lastReplyNickname,
          lastReplyTime,
          lastReplyToNickname,
          content,
          loadMoreReplies,
          nickname,
          time,
          loadMoreDivider);
    }
    // id still holds the lookup that broke out, so a missing load_more_replies is reported as
    // package:id/load_more_replies.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
