/*
 * Holds typed references to the views of the item_discover_post layout: a ConstraintLayout root
 * with three ImageView and three TextView children. The two-argument inflate builds the tree
 * without attaching it. It then resolves all six children in a fixed order and either constructs
 * the binding or reports the first missing ID. The three-argument inflate delegates to it and then
 * optionally adds the root to the parent.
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

public final class ItemDiscoverPostBinding implements ViewBinding {
  /**
   * The top of the inflated tree; getRoot returns it, and the three-argument inflate attaches it
   * to the parent.
   */
  public final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public ItemDiscoverPostBinding(ConstraintLayout rootView, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, TextView firstText,
      TextView secondText, TextView thirdText) {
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

  /**
   * Delegates to the two-argument inflate, so every child lookup runs before anything is attached.
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  public static ItemDiscoverPostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    ItemDiscoverPostBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  public static ItemDiscoverPostBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding the view yet.
    View rootView = inflater.inflate(R.layout.item_discover_post, parent, false);
    // Resolves each required child; on the first missing one, reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the child that was null. For example,
    // if firstImage resolves but secondImage is null, the error names the second ID.
    missingId: {
      id = 2131362454;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362455;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362511;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131363800;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363801;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131364299;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ItemDiscoverPostBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, firstText, secondText, thirdText);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
