/*
 * Binds the dialog_community_share layout's five TextViews to final fields of a
 * LinearLayout-rooted binding: three share buttons, then a title and a subtitle. inflate produces
 * the tree detached, optionally adds it to a parent, and calls bind. bind finds every child in
 * field order before calling the constructor. The ID of the first absent child is turned into its
 * resource name and passed to ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the dialog_community_share layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class DialogCommunityShareBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * All five children are typed TextView, and the three share buttons are looked up before the
   * title texts.
   */
  public final TextView shareBtnSession;

  public final TextView shareBtnTimeline;

  public final TextView shareBtnFavorite;

  public final TextView tvShareTitle;

  public final TextView tvShareSubtitle;

  /**
   * Five TextView parameters sit in a row, so swapping two compiles but wires the wrong views.
   * Keep the order used by bind's call.
   */
  public DialogCommunityShareBinding(LinearLayout rootView,
      TextView shareBtnSession,
      TextView shareBtnTimeline,
      TextView shareBtnFavorite,
      TextView tvShareTitle,
      TextView tvShareSubtitle) {
    this.rootView = rootView;
    this.shareBtnSession = shareBtnSession;
    this.shareBtnTimeline = shareBtnTimeline;
    this.shareBtnFavorite = shareBtnFavorite;
    this.tvShareTitle = tvShareTitle;
    this.tvShareSubtitle = tvShareSubtitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogCommunityShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static DialogCommunityShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the root. With attachToParent true, a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_community_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static DialogCommunityShareBinding bind(View rootView) {
    // Reassigned before every lookup, so after a break it names the first missing child. For
    // example, with tv_share_title absent the message ends in id/tv_share_title.
    int id;
    missingId: {
      id = R.id.share_btn_session;
      TextView shareBtnSession = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnSession == null) {
        break missingId;
      }

      id = R.id.share_btn_timeline;
      TextView shareBtnTimeline = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnTimeline == null) {
        break missingId;
      }

      id = R.id.share_btn_favorite;
      TextView shareBtnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnFavorite == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_subtitle;
      TextView tvShareSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSubtitle == null) {
        break missingId;
      }

      // Reached only when all five were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogCommunityShareBinding((LinearLayout) rootView,
          shareBtnSession,
          shareBtnTimeline,
          shareBtnFavorite,
          tvShareTitle,
          tvShareSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
