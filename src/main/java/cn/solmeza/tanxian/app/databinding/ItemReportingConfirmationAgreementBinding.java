/*
 * Binds item_reporting_confirmation_agreement: a ConstraintLayout root with one ImageView field
 * and three TextView fields. The two-argument inflate resolves five children in order and reports
 * the first missing one. One of those children, indicator, is required but kept in no field. The
 * three-argument inflate reuses the two-argument one and attaches the root afterwards if asked.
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

public final class ItemReportingConfirmationAgreementBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public ItemReportingConfirmationAgreementBinding(ConstraintLayout rootView,
      ImageView image, TextView firstText, TextView secondText,
      TextView thirdText) {
    this.rootView = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemReportingConfirmationAgreementBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The view is inflated without attaching, so no lookup runs on a view that is already inside
    // parent.
    View rootView = inflater.inflate(R.layout.item_reporting_confirmation_agreement, parent, false);
    // Resolves each required child; on the first missing one, reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the child that was null. For example,
    // if image and indicator are found but the first text is missing, id holds that text's ID.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      // indicator must exist for the binding to be built, yet it is never passed to the
      // constructor.
      ImageView indicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131363588;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363661;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131363677;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast requires a ConstraintLayout
      // root.
      return new ItemReportingConfirmationAgreementBinding((ConstraintLayout) rootView, image,
          firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Same as {@link #inflate(LayoutInflater, ViewGroup)}, then adds the root to parent when asked.
   */
  public static ItemReportingConfirmationAgreementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // All lookups run inside this call, before addView. parent must be non-null when
    // attachToParent is true.
    ItemReportingConfirmationAgreementBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }
}
