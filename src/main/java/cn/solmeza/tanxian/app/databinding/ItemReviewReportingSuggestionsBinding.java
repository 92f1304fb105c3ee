/*
 * Wraps one inflated review suggestion entry and exposes an image RecyclerView plus its suggestion
 * and time text views. Both inflate overloads end in bind, which checks the three ids in order. It
 * builds the binding only when all three are found, or passes the missing id's resource name to
 * ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.item_review_reporting_suggestions}.
 */
public final class ItemReviewReportingSuggestionsBinding implements ViewBinding {
  /**
   * This root is a LinearLayout, and bind casts the inflated root to that type.
   */
  public final LinearLayout rootView;

  /**
   * Bound as a plain RecyclerView. The binding sets no adapter or layout manager on it, so that
   * setup is left to the caller.
   */
  public final RecyclerView imageList;
  public final TextView suggestionText;
  public final TextView createTimeText;

  public ItemReviewReportingSuggestionsBinding(LinearLayout rootView, RecyclerView imageList, TextView suggestionText, TextView createTimeText) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.suggestionText = suggestionText;
    this.createTimeText = createTimeText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemReviewReportingSuggestionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemReviewReportingSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The root is attached by addView below when
    // requested.
    View root = inflater.inflate(R.layout.item_review_reporting_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemReviewReportingSuggestionsBinding bind(View rootView) {
    // Each lookup records its id first, so a break leaves id on the missing child. For example, if
    // suggestion_text is absent, imageList is found and the message names suggestion_text.
    int id;
    missingId: {
      id = R.id.suggestion_image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      id = R.id.create_time_text;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      // Built only after all three lookups return non-null views.
      return new ItemReviewReportingSuggestionsBinding((LinearLayout) rootView, imageList, suggestionText, createTimeText);
    }
    // This line is reached only by a break from the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
