/*
 * Ties the item_community_child_reply layout to an avatar image and five text views under a
 * ConstraintLayout root. inflate creates the tree and forwards its root to bind. bind searches the
 * root's descendants one id at a time and builds the holder only when every lookup succeeds. When
 * a lookup fails, it turns the id into its resource name and passes a message to
 * ExceptionThrower3.fail. Each binding holds only final references and shares nothing with other
 * instances.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the item_community_child_reply layout: a ConstraintLayout root holding the views its
 * screen reads, all required.
 */
public final class ItemCommunityChildReplyBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, but getRoot returns it typed as View, so callers wanting the
   * layout type read this field.
   */
  public final ConstraintLayout rootView;

  public final ImageView ivAvatar;

  public final TextView tvReplyLabel;

  public final TextView tvContent;

  public final TextView tvFromNickname;

  public final TextView tvTime;

  public final TextView tvToNickname;

  /**
   * Unlike the field order, rootView is the last parameter; the five TextViews share one type, so
   * a swapped argument still compiles.
   */
  public ItemCommunityChildReplyBinding(ImageView ivAvatar,
      TextView tvReplyLabel,
      TextView tvContent,
      TextView tvFromNickname,
      TextView tvTime,
      TextView tvToNickname,
      ConstraintLayout rootView) {
    this.ivAvatar = ivAvatar;
    this.tvReplyLabel = tvReplyLabel;
    this.tvContent = tvContent;
    this.tvFromNickname = tvFromNickname;
    this.tvTime = tvTime;
    this.tvToNickname = tvToNickname;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemCommunityChildReplyBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is created without parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemCommunityChildReplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, so attachToParent alone decides whether the root is
    // added; a null parent with true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_community_child_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemCommunityChildReplyBinding bind(View rootView) {
    int id;
    missingId: {
      // Children are checked top to bottom, and the first null ends the search, so the reported id
      // is the earliest missing one in this order, not in layout order.
      id = R.id.iv_community_child_reply_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // tvReplyLabel and tvToNickname are separate required views; the layout must hold both even
      // if one stays empty at run time.
      id = R.id.tv_reply_label;
      TextView tvReplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyLabel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_from_nickname;
      TextView tvFromNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFromNickname == null) {
        break missingId;
      }

      id = R.id.tv_community_child_reply_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_nickname;
      TextView tvToNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvToNickname == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six lookups pass and throws
      // ClassCastException if the root is of another type.
      return new ItemCommunityChildReplyBinding(ivAvatar,
          tvReplyLabel,
          tvContent,
          tvFromNickname,
          tvTime,
          tvToNickname,
          (ConstraintLayout) rootView);
    }
    // Because id was assigned just before each lookup, it names the view that broke out; for
    // example, a missing tv_content gives package:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
