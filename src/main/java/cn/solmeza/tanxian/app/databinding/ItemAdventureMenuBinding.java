/*
 * Ties the item_adventure_menu layout to typed fields so callers need no repeated view lookups.
 * Either inflate builds the tree and passes its root to bind. bind finds every required child,
 * wraps them with the root in one immutable holder, and reports the first child it cannot find.
 * Callers then read the public final fields or getRoot; instances share no state.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.item_adventure_menu}.
 */
public final class ItemAdventureMenuBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RelativeLayout rlBackground;
  public final TextView tvSubtitle;
  public final ImageView ivCover;
  public final TextView tvTitle;

  public ItemAdventureMenuBinding(FrameLayout rootView, RelativeLayout rlBackground, TextView tvSubtitle, ImageView ivCover, TextView tvTitle) {
    this.rootView = rootView;
    this.rlBackground = rlBackground;
    this.tvSubtitle = tvSubtitle;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemAdventureMenuBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, so a
    // caller adding it later must supply them.
    return inflate(inflater, null, false);
  }

  public static ItemAdventureMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, and the manual addView below does the attaching; with attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adventure_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemAdventureMenuBinding bind(View rootView) {
    int id;
    missingId: {
      // This arrow must be present for bind to succeed even though no field keeps it, so dropping
      // it from the layout makes every bind fail.
      id = R.id.iv_menu_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.tv_menu_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_menu_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root that is not a FrameLayout raises
      // ClassCastException here.
      return new ItemAdventureMenuBinding((FrameLayout) rootView, rlBackground, tvSubtitle, ivCover, tvTitle);
    }
    // id still holds the lookup that broke out; for example, a missing tv_menu_subtitle yields its
    // full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
