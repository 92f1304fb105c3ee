/*
 * Wraps an inflated road item and exposes its cover, title and location views as fields. Both
 * inflate overloads funnel into bind, which finds each child in turn and casts the root to
 * ConstraintLayout. The first child that is absent is reported through ExceptionThrower3.fail by
 * resource name, and no binding is built.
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
 * Binds the item_home_road layout: a ConstraintLayout root holding the views its screen reads,
 * all required.
 */
public final class ItemHomeRoadBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivCover;

  public final TextView tvTitle;

  public final TextView tvLocation;

  /**
   * The parameters run cover, location, title, which differs from the field order. bind passes its
   * arguments in this same order, so reordering either side swaps the two text views.
   */
  public ItemHomeRoadBinding(ConstraintLayout rootView,
      ImageView ivCover,
      TextView tvLocation,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemHomeRoadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemHomeRoadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the item view as the root that bind inspects. Attaching goes
    // through addView only when asked.
    View root = inflater.inflate(R.layout.item_home_road, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemHomeRoadBinding bind(View rootView) {
    int id;
    missingId: {
      // Checks run cover, then title, then location. If both the cover and the title were missing,
      // only the cover would be reported.
      id = R.id.iv_home_road_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The title is read from draft_title_text rather than an ID named after this field.
      id = R.id.draft_title_text;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new ItemHomeRoadBinding((ConstraintLayout) rootView, ivCover, tvLocation, tvTitle);
    }
    // id is still the ID whose lookup just failed, because each check assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
