/*
 * Holds typed references to the twenty required children of the activity_community_detail layout,
 * all found under a LinearLayout root. Both inflate overloads end in bind, the only method that
 * searches the tree: it checks each ID in declaration order and calls the constructor only once
 * every child has been found. Among the children are a ViewPager2, a SmartRefreshLayout and a
 * RecyclerView, which bind locates but does not configure; adapters and listeners are left to the
 * code that holds the binding. A missing child stops the search, and its resource name goes to
 * ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.solmeza.tanxian.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_community_detail layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityCommunityDetailBinding implements ViewBinding {
  /**
   * This is the same object bind was given; the other twenty fields are views found somewhere
   * below it, not necessarily its direct children.
   */
  public final LinearLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivAvatar;

  public final TextView tvNickname;

  public final ImageView ivHelpBadge;

  public final TextView tvMeta;

  public final ViewPager2 vpMedia;

  public final LinearLayout llIndicator;

  public final TextView tvTitle;

  public final TextView tvContent;

  public final LinearLayout llVote;

  public final RelativeLayout rlReplyHeader;

  public final TextView tvCommentCount;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvReplies;

  public final ImageView ivMyAvatar;

  public final ImageView ivReply;

  public final TextView tvReplyCount;

  public final TextView tvLike;

  public final TextView tvCollect;

  public final TextView tvShare;

  /**
   * Assigns all twenty-one references in parameter order without validation. Several neighbours
   * share a type, such as ivBack and ivAvatar, so a swapped argument would still compile.
   */
  public ActivityCommunityDetailBinding(LinearLayout rootView,
      ImageView ivBack,
      ImageView ivAvatar,
      TextView tvNickname,
      ImageView ivHelpBadge,
      TextView tvMeta,
      ViewPager2 vpMedia,
      LinearLayout llIndicator,
      TextView tvTitle,
      TextView tvContent,
      LinearLayout llVote,
      RelativeLayout rlReplyHeader,
      TextView tvCommentCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvReplies,
      ImageView ivMyAvatar,
      ImageView ivReply,
      TextView tvReplyCount,
      TextView tvLike,
      TextView tvCollect,
      TextView tvShare) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.ivHelpBadge = ivHelpBadge;
    this.tvMeta = tvMeta;
    this.vpMedia = vpMedia;
    this.llIndicator = llIndicator;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.llVote = llVote;
    this.rlReplyHeader = rlReplyHeader;
    this.tvCommentCount = tvCommentCount;
    this.refreshLayout = refreshLayout;
    this.rvReplies = rvReplies;
    this.ivMyAvatar = ivMyAvatar;
    this.ivReply = ivReply;
    this.tvReplyCount = tvReplyCount;
    this.tvLike = tvLike;
    this.tvCollect = tvCollect;
    this.tvShare = tvShare;
  }

  /**
   * Exposes the LinearLayout root under the general View type that the ViewBinding interface
   * requires; the typed rootView field stays available for LinearLayout-specific calls.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityCommunityDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityCommunityDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can generate LayoutParams for the root. attachToRoot
    // is false so the returned view is the layout root itself, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_community_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true. The root joins parent
      // before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityCommunityDetailBinding bind(View rootView) {
    // Left unassigned until the first lookup; each step overwrites it just before searching, so a
    // break always leaves the failing ID here.
    int id;
    missingId: {
      // Twenty lookups follow in field order, so the first absent view in that order is the one
      // reported. With iv_back present and iv_avatar absent, the message names iv_avatar.
      id = R.id.iv_back;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when rootView is not a ViewGroup.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.iv_help_badge;
      ImageView ivHelpBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpBadge == null) {
        break missingId;
      }

      id = R.id.tv_meta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.vp_media;
      // The ViewPager2 type is enforced only by the cast at this assignment; a view carrying
      // vp_media that is not a ViewPager2 throws ClassCastException instead of reaching the
      // missing-view report.
      ViewPager2 vpMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpMedia == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ll_vote;
      LinearLayout llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.rl_reply_header;
      RelativeLayout rlReplyHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlReplyHeader == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The refresh layout and the list it holds are looked up separately by their own IDs;
      // finding one says nothing about the other.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_replies;
      RecyclerView rvReplies = ViewBindings.findChildViewById(rootView, id);
      if (rvReplies == null) {
        break missingId;
      }

      id = R.id.iv_my_avatar;
      ImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass; the LinearLayout cast fails with
      // ClassCastException if bind was given a root of another type.
      return new ActivityCommunityDetailBinding((LinearLayout) rootView,
          ivBack,
          ivAvatar,
          tvNickname,
          ivHelpBadge,
          tvMeta,
          vpMedia,
          llIndicator,
          tvTitle,
          tvContent,
          llVote,
          rlReplyHeader,
          tvCommentCount,
          refreshLayout,
          rvReplies,
          ivMyAvatar,
          ivReply,
          tvReplyCount,
          tvLike,
          tvCollect,
          tvShare);
    }
    // getResourceName yields the qualified name, for example one ending in id/tv_share when
    // tv_share was the last ID tried; the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
