/*
 * Turns the activity_clock_in layout into a holder of typed view references. inflate builds the
 * view tree and hands its root to bind, which looks up nine required children by ID and calls the
 * constructor only after all of them are found. The resulting object is a set of final fields that
 * do not change after construction, and getRoot gives back the same FrameLayout that bind
 * received. When a lookup comes back empty, bind stops at that child and passes a message naming
 * its resource to ExceptionThrower3.fail instead of building the object.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_clock_in layout: a FrameLayout root holding the views its screen reads, all
 * required.
 */
public final class ActivityClockInBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout; the nine other fields are views found
   * beneath it.
   */
  public final FrameLayout rootView;

  public final FrameLayout mapContainer;

  public final TextView statusText;

  public final TextView addressText;

  public final TextView firstButton;

  public final TextView secondButton;

  public final TextView thirdButton;

  public final TextView fourthButton;

  public final TextView fifthButton;

  public final TextView sixthButton;

  /**
   * Stores the references as given without checking them; only bind guarantees that each one is
   * non-null and was found under rootView.
   */
  public ActivityClockInBinding(FrameLayout rootView,
      FrameLayout mapContainer,
      TextView statusText,
      TextView addressText,
      TextView firstButton,
      TextView secondButton,
      TextView thirdButton,
      TextView fourthButton,
      TextView fifthButton,
      TextView sixthButton) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.statusText = statusText;
    this.addressText = addressText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
  }

  /**
   * Returns the rootView field itself, so the tree that callers place on screen is the one the
   * other fields point into.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityClockInBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, there is no container to build LayoutParams
    // from, so the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityClockInBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_clock_in, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityClockInBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in field order; if both map_container and status_text were absent, only
      // map_container would be named in the message.
      id = R.id.map_container;
      // The target type comes from the assignment, so a child that has this ID but is not a
      // FrameLayout throws ClassCastException here rather than taking the missing-view path.
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.first_button;
      TextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      TextView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourth_button;
      TextView fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fifth_button;
      TextView fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.sixth_button;
      TextView sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes bind was given a
      // FrameLayout root and throws ClassCastException for any other root type.
      return new ActivityClockInBinding((FrameLayout) rootView,
          mapContainer,
          statusText,
          addressText,
          firstButton,
          secondButton,
          thirdButton,
          fourthButton,
          fifthButton,
          sixthButton);
    }
    // Converts the failing int ID into its full resource name, for example one ending in
    // id/status_text when that was the first lookup to return null.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
