/*
 * Exposes the dialog_app_update layout's views as typed final fields. These are a title, four
 * point rows each with a text, a progress group of layout, bar, text and hint, and a row of
 * cancel, spacer and update. inflate builds the tree without letting the inflater attach it,
 * optionally adds it to the parent, and defers to bind. bind resolves all sixteen children in
 * field order, and the constructor only stores what it receives.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the dialog_app_update layout: a LinearLayout root holding the views its screen reads, all
 * required.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  /**
   * getRoot returns this as a View. bind casts the bound root to LinearLayout, so the layout must
   * have one at its top.
   */
  public final LinearLayout rootView;

  public final TextView titleText;

  /**
   * Row and text fields alternate per point, numbered one to four, and bind looks up each row
   * before its text.
   */
  public final LinearLayout pointRow1;

  public final TextView pointText1;

  public final LinearLayout pointRow2;

  public final TextView pointText2;

  public final LinearLayout pointRow3;

  public final TextView pointText3;

  public final LinearLayout pointRow4;

  public final TextView pointText4;

  /**
   * The progress fields form a group. bind checks progressLayout before the bar, text and hint.
   */
  public final LinearLayout progressLayout;

  public final ProgressBar progressBar;

  public final TextView progressText;

  public final TextView progressHint;

  /**
   * cancelButton and updateButton are typed TextView, so a Button in the layout also passes the
   * cast, since Button extends TextView.
   */
  public final TextView cancelButton;

  /**
   * The Space is required like the other children, so removing it from the layout makes bind fail.
   */
  public final Space buttonSpace;

  public final TextView updateButton;

  /**
   * Arguments are positional, with runs of TextView and LinearLayout, so a swapped pair compiles
   * and silently binds the wrong view.
   */
  public DialogAppUpdateBinding(LinearLayout rootView,
      TextView titleText,
      LinearLayout pointRow1,
      TextView pointText1,
      LinearLayout pointRow2,
      TextView pointText2,
      LinearLayout pointRow3,
      TextView pointText3,
      LinearLayout pointRow4,
      TextView pointText4,
      LinearLayout progressLayout,
      ProgressBar progressBar,
      TextView progressText,
      TextView progressHint,
      TextView cancelButton,
      Space buttonSpace,
      TextView updateButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.pointRow1 = pointRow1;
    this.pointText1 = pointText1;
    this.pointRow2 = pointRow2;
    this.pointText2 = pointText2;
    this.pointRow3 = pointRow3;
    this.pointText3 = pointText3;
    this.pointRow4 = pointRow4;
    this.pointText4 = pointText4;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.progressHint = progressHint;
    this.cancelButton = cancelButton;
    this.buttonSpace = buttonSpace;
    this.updateButton = updateButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogAppUpdateBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static DialogAppUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater's attach flag is always false here. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static DialogAppUpdateBinding bind(View rootView) {
    // Tracks the current lookup's ID. A break leaves it on the child that was missing, so the
    // report names that one.
    int id;
    missingId: {
      id = R.id.title_text;
      // Each lookup searches the root's descendants and casts to the declared type on assignment.
      // A mismatched widget class throws ClassCastException instead of being reported as missing.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.point_row1;
      LinearLayout pointRow1 = ViewBindings.findChildViewById(rootView, id);
      if (pointRow1 == null) {
        break missingId;
      }

      id = R.id.point_text1;
      TextView pointText1 = ViewBindings.findChildViewById(rootView, id);
      if (pointText1 == null) {
        break missingId;
      }

      id = R.id.point_row2;
      LinearLayout pointRow2 = ViewBindings.findChildViewById(rootView, id);
      if (pointRow2 == null) {
        break missingId;
      }

      id = R.id.point_text2;
      TextView pointText2 = ViewBindings.findChildViewById(rootView, id);
      if (pointText2 == null) {
        break missingId;
      }

      id = R.id.point_row3;
      LinearLayout pointRow3 = ViewBindings.findChildViewById(rootView, id);
      if (pointRow3 == null) {
        break missingId;
      }

      id = R.id.point_text3;
      TextView pointText3 = ViewBindings.findChildViewById(rootView, id);
      if (pointText3 == null) {
        break missingId;
      }

      id = R.id.point_row4;
      LinearLayout pointRow4 = ViewBindings.findChildViewById(rootView, id);
      if (pointRow4 == null) {
        break missingId;
      }

      id = R.id.point_text4;
      TextView pointText4 = ViewBindings.findChildViewById(rootView, id);
      if (pointText4 == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // If progress_bar and update_button are both absent, the chain breaks here first and the
      // message names only progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_hint;
      TextView progressHint = ViewBindings.findChildViewById(rootView, id);
      if (progressHint == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.button_space;
      Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.update_button;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed. The LinearLayout cast throws
      // ClassCastException for any other root.
      return new DialogAppUpdateBinding((LinearLayout) rootView,
          titleText,
          pointRow1,
          pointText1,
          pointRow2,
          pointText2,
          pointRow3,
          pointText3,
          pointRow4,
          pointText4,
          progressLayout,
          progressBar,
          progressText,
          progressHint,
          cancelButton,
          buttonSpace,
          updateButton);
    }
    // Yields the full package:type/entry name, ending in id/progress_bar in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
