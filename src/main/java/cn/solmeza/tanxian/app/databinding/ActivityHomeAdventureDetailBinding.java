/*
 * Exposes the nine required views of the activity_home_adventure_detail layout through final
 * fields. These are back and cover images, title, time, author and detail texts, two navigate
 * texts and a loading bar. inflate inflates the layout and calls bind, which looks the children up
 * one by one in the order the fields are declared. bind builds the binding only after every lookup
 * succeeds. A missing view's resource name is passed to ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_home_adventure_detail}.
 */
public final class ActivityHomeAdventureDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivBack;
  public final ImageView ivCover;
  public final TextView tvTitle;
  public final TextView tvTime;
  public final TextView tvAuthor;
  public final TextView tvDetail;
  /**
   * These are two distinct required views, tv_navigate1 and tv_navigate2. The layout must contain
   * both, or bind fails at the first absent one.
   */
  public final TextView tvNavigate1;
  public final TextView tvNavigate2;
  public final ProgressBar pbLoading;

  public ActivityHomeAdventureDetailBinding(LinearLayout rootView, ImageView ivBack, ImageView ivCover, TextView tvTitle, TextView tvTime, TextView tvAuthor, TextView tvDetail, TextView tvNavigate1, TextView tvNavigate2, ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvAuthor = tvAuthor;
    this.tvDetail = tvDetail;
    this.tvNavigate1 = tvNavigate1;
    this.tvNavigate2 = tvNavigate2;
    this.pbLoading = pbLoading;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the root without casting.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeAdventureDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root comes back for bind. It is added to parent
   * only when attachToParent is true, which then requires a non-null parent.
   */
  public static ActivityHomeAdventureDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_adventure_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityHomeAdventureDetailBinding bind(View rootView) {
    // Kept outside the labeled block so that, after a break, it still names the view whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_navigate1;
      TextView tvNavigate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigate1 == null) {
        break missingId;
      }

      id = R.id.tv_navigate2;
      TextView tvNavigate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigate2 == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      return new ActivityHomeAdventureDetailBinding((LinearLayout) rootView, ivBack, ivCover, tvTitle, tvTime, tvAuthor, tvDetail, tvNavigate1, tvNavigate2, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns, in which case the caller gets null instead
    // of a binding.
    return null;
  }
}
