/*
 * Holds typed references to the views of the dialog_rescue_skill layout, so callers do not repeat
 * id lookups. Both inflate overloads create the layout and hand its root to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when all six are found;
 * otherwise it reports the first id that is missing. Callers then reach the views through the
 * public final fields, and reach the root through getRoot.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_rescue_skill}.
 */
public final class DialogRescueSkillBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btnClose;
  public final LinearLayout llLists;
  public final EditText tvRequestDescription;
  public final TextView tvCounter;
  public final TextView btnCancel;
  public final TextView btnSave;

  public DialogRescueSkillBinding(LinearLayout rootView, TextView btnClose, LinearLayout llLists, EditText tvRequestDescription, TextView tvCounter, TextView btnCancel, TextView btnSave) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llLists = llLists;
    this.tvRequestDescription = tvRequestDescription;
    this.tvCounter = tvCounter;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  public static DialogRescueSkillBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRescueSkillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without adding the view; the view is added just below, and only when asked. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_rescue_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogRescueSkillBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labelled block leaves id
    // naming the child that was not found. For example, if btn_close is found but ll_lists is not,
    // id equals R.id.ll_lists when control reaches the error path.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_lists;
      LinearLayout llLists = ViewBindings.findChildViewById(rootView, id);
      if (llLists == null) {
        break missingId;
      }

      id = R.id.tv_request_description;
      EditText tvRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDescription == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the view passed to bind to be
      // a LinearLayout; any other root type fails here with ClassCastException.
      return new DialogRescueSkillBinding((LinearLayout) rootView, btnClose, llLists, tvRequestDescription, tvCounter, btnCancel, btnSave);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in a readable name such as id/ll_lists instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
