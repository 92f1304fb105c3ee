/*
 * Wraps one inflated draft list row and exposes its image, three text views and divider as fields,
 * so callers skip repeated view lookups. Both inflate overloads end in bind, which checks the five
 * children in a fixed order and builds the binding only when all are found. Otherwise the resource
 * name of the first absent id goes to ExceptionThrower3.fail.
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
 * View binding of {@code R.layout.item_reporting_draft}.
 */
public final class ItemReportingDraftBinding implements ViewBinding {
  /**
   * getRoot returns this unchanged, and the cast in bind requires the layout's root to be a
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ImageView detailView;
  public final TextView timeText;
  public final TextView titleText;
  public final TextView cateText;
  public final View dividerView;

  public ItemReportingDraftBinding(ConstraintLayout rootView, ImageView detailView, TextView timeText, TextView titleText, TextView cateText, View dividerView) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.timeText = timeText;
    this.titleText = titleText;
    this.cateText = cateText;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemReportingDraftBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  public static ItemReportingDraftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reporting_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemReportingDraftBinding bind(View rootView) {
    // Holds the id of the current lookup, so after a break it names the absent child. For example,
    // if draft_time_text is missing, id still holds that value when the labeled block is left.
    int id;
    missingId: {
      id = R.id.draft_detail_view;
      ImageView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.draft_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.draft_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.draft_cate_text;
      TextView cateText = ViewBindings.findChildViewById(rootView, id);
      if (cateText == null) {
        break missingId;
      }

      id = R.id.draft_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ItemReportingDraftBinding((ConstraintLayout) rootView, detailView, timeText, titleText, cateText, dividerView);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
