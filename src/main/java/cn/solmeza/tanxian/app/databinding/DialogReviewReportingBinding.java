/*
 * Binds the dialog_review_reporting layout to typed fields, two of which are RecyclerViews, so
 * callers can reach each view directly. inflate builds the layout, optionally adds it to a parent,
 * and then calls bind. bind looks up the eight required children one after another and returns a
 * binding only if every one is present. If one is absent, control jumps out of the labelled block
 * to a path that reports the resource name of the first missing child. getRoot returns the same
 * LinearLayout that bind received.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_review_reporting}.
 */
public final class DialogReviewReportingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView closeButton;
  public final LinearLayout suggestionsContainer;
  public final RecyclerView suggestionsRecyclerView;
  public final EditText commentInput;
  public final TextView commentCounter;
  public final RecyclerView photoRecyclerView;
  public final TextView addPhotoButton;
  public final TextView submitButton;

  public DialogReviewReportingBinding(LinearLayout rootView, ImageView closeButton, LinearLayout suggestionsContainer, RecyclerView suggestionsRecyclerView, EditText commentInput, TextView commentCounter, RecyclerView photoRecyclerView, TextView addPhotoButton, TextView submitButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.suggestionsContainer = suggestionsContainer;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.commentInput = commentInput;
    this.commentCounter = commentCounter;
    this.photoRecyclerView = photoRecyclerView;
    this.addPhotoButton = addPhotoButton;
    this.submitButton = submitButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attachment, so the returned root has no parent
   * LayoutParams until the caller adds it somewhere.
   */
  public static DialogReviewReportingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReviewReportingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams at inflation time; attaching is done
    // separately below. A null parent is allowed only while attachToParent is false, because
    // addView would otherwise be called on null.
    View root = inflater.inflate(R.layout.dialog_review_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogReviewReportingBinding bind(View rootView) {
    int id;
    // id is overwritten before every lookup, and the first null result breaks out of this block.
    // Because of that, id always holds the id that failed. For example, if close_button,
    // suggestions_container and suggestions_recycler_view are found but comment_input is not, id
    // is R.id.comment_input and the remaining lookups never run.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.suggestions_container;
      LinearLayout suggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsContainer == null) {
        break missingId;
      }

      id = R.id.suggestions_recycler_view;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.comment_counter;
      TextView commentCounter = ViewBindings.findChildViewById(rootView, id);
      if (commentCounter == null) {
        break missingId;
      }

      id = R.id.photo_recycler_view;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.add_photo_button;
      TextView addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All eight children were found. The cast to LinearLayout throws ClassCastException if bind
      // is handed a root of another type.
      return new DialogReviewReportingBinding((LinearLayout) rootView, closeButton, suggestionsContainer, suggestionsRecyclerView, commentInput, commentCounter, photoRecyclerView, addPhotoButton, submitButton);
    }
    // Converts the failing numeric id into its package:type/entry name, so the message reads like
    // id/comment_input instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
