/*
 * Binds item_road_book_route: a ConstraintLayout root with three ImageView and three TextView
 * fields. The two-argument inflate checks eight children in a fixed order. The first two, a
 * content ConstraintLayout and a selectable_frame FrameLayout, must exist but are kept in no
 * field. It then builds the binding or reports the first missing ID. The three-argument inflate
 * calls it and attaches the returned root to parent when requested.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

public final class ItemRoadBookRouteBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public ItemRoadBookRouteBinding(ConstraintLayout rootView,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      TextView firstText, TextView secondText, TextView thirdText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemRoadBookRouteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_road_book_route, parent, false);
    // Resolves each required child; on the first missing one, reports its resource name.
    int id;
    // id is assigned only inside each failing branch. Every break sets it first, which keeps it
    // definitely assigned for the error path below.
    missingId: {
      // The cast runs before the null check, so a child with this ID of another type throws
      // ClassCastException instead of reaching the error path.
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      // selectable_frame is required but, like content, not stored.
      FrameLayout selectableFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.selectable_frame);
      if (selectableFrame == null) {
        id = R.id.selectable_frame;
        break missingId;
      }

      // For example, if content and selectable_frame are found but this image is not, id becomes
      // this ID and the message names it.
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362524);
      if (firstImage == null) {
        id = 2131362524;
        break missingId;
      }

      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362525);
      if (secondImage == null) {
        id = 2131362525;
        break missingId;
      }

      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362526);
      if (thirdImage == null) {
        id = 2131362526;
        break missingId;
      }

      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131364024);
      if (firstText == null) {
        id = 2131364024;
        break missingId;
      }

      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, 2131364025);
      if (secondText == null) {
        id = 2131364025;
        break missingId;
      }

      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, 2131364026);
      if (thirdText == null) {
        id = 2131364026;
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast requires a ConstraintLayout.
      return new ItemRoadBookRouteBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, firstText, secondText, thirdText);
    }
    // getResourceName maps the ID to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Same as {@link #inflate(LayoutInflater, ViewGroup)}, then attaches the root to parent when
   * attachToParent is true.
   */
  public static ItemRoadBookRouteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    ItemRoadBookRouteBinding binding = inflate(inflater, parent);
    // The null check skips addView when the two-argument inflate comes back with null from its
    // missing-view path.
    if (attachToParent && binding != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
