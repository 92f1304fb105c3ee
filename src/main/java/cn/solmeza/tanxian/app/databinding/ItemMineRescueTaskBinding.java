/*
 * Holds typed references to the views of one rescue-task item: a FrameLayout root with a state
 * icon, body and emergency rows, text views for body, button, code, emergency, mark, people, phone
 * and time, and a divider line. inflate builds the tree from R.layout.item_mine_rescue_task and
 * hands it to bind. bind checks the required children in a fixed order and stops at the first
 * absent one. After construction the instance only holds final references and never looks anything
 * up again.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.item_mine_rescue_task}.
 */
public final class ItemMineRescueTaskBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView ivRescueState;
  public final LinearLayout llRescueBody;
  public final LinearLayout llRescueEmergency;
  public final TextView tvRescueBody;
  public final TextView tvRescueButton;
  public final TextView tvRescueCode;
  public final TextView tvRescueEmergency;
  public final TextView tvRescueMark;
  public final TextView tvRescuePeople;
  public final TextView tvRescuePhone;
  public final TextView tvRescueTime;
  /**
   * Typed as plain View, so bind accepts a child of any view class under R.id.view_rescue_line.
   */
  public final View viewRescueLine;

  /**
   * Stores the references as given without null checks; code calling this directly, rather than
   * through bind, must supply every view itself.
   */
  public ItemMineRescueTaskBinding(FrameLayout rootView, ImageView ivRescueState, LinearLayout llRescueBody, LinearLayout llRescueEmergency, TextView tvRescueBody, TextView tvRescueButton, TextView tvRescueCode, TextView tvRescueEmergency, TextView tvRescueMark, TextView tvRescuePeople, TextView tvRescuePhone, TextView tvRescueTime, View viewRescueLine) {
    this.rootView = rootView;
    this.ivRescueState = ivRescueState;
    this.llRescueBody = llRescueBody;
    this.llRescueEmergency = llRescueEmergency;
    this.tvRescueBody = tvRescueBody;
    this.tvRescueButton = tvRescueButton;
    this.tvRescueCode = tvRescueCode;
    this.tvRescueEmergency = tvRescueEmergency;
    this.tvRescueMark = tvRescueMark;
    this.tvRescuePeople = tvRescuePeople;
    this.tvRescuePhone = tvRescuePhone;
    this.tvRescueTime = tvRescueTime;
    this.viewRescueLine = viewRescueLine;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the container supplies no layout params and the root is left unattached.
   */
  public static ItemMineRescueTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMineRescueTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. The explicit addView
    // below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_rescue_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemMineRescueTaskBinding bind(View rootView) {
    int id;
    // Each step stores the ID it is about to look up in id before searching, so a break out of
    // this block always leaves id naming the child that was not found.
    missingId: {
      id = R.id.iv_rescue_state;
      ImageView ivRescueState = ViewBindings.findChildViewById(rootView, id);
      if (ivRescueState == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported. If both ll_rescue_base and tv_rescue_time
      // are absent, the break happens here and the message names ll_rescue_base.
      id = R.id.ll_rescue_base;
      LinearLayout llRescueBase = ViewBindings.findChildViewById(rootView, id);
      if (llRescueBase == null) {
        break missingId;
      }

      id = R.id.ll_rescue_body;
      LinearLayout llRescueBody = ViewBindings.findChildViewById(rootView, id);
      if (llRescueBody == null) {
        break missingId;
      }

      id = R.id.ll_rescue_emergency;
      LinearLayout llRescueEmergency = ViewBindings.findChildViewById(rootView, id);
      if (llRescueEmergency == null) {
        break missingId;
      }

      id = R.id.tv_rescue_body;
      TextView tvRescueBody = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueBody == null) {
        break missingId;
      }

      id = R.id.tv_rescue_button;
      TextView tvRescueButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueButton == null) {
        break missingId;
      }

      id = R.id.tv_rescue_code;
      TextView tvRescueCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueCode == null) {
        break missingId;
      }

      id = R.id.tv_rescue_emergency;
      TextView tvRescueEmergency = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueEmergency == null) {
        break missingId;
      }

      id = R.id.tv_rescue_mark;
      TextView tvRescueMark = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueMark == null) {
        break missingId;
      }

      id = R.id.tv_rescue_people;
      TextView tvRescuePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvRescuePeople == null) {
        break missingId;
      }

      id = R.id.tv_rescue_phone;
      TextView tvRescuePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRescuePhone == null) {
        break missingId;
      }

      id = R.id.tv_rescue_time;
      TextView tvRescueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRescueTime == null) {
        break missingId;
      }

      id = R.id.view_rescue_line;
      View viewRescueLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRescueLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the inflated root to be
      // a FrameLayout and throws ClassCastException otherwise.
      return new ItemMineRescueTaskBinding((FrameLayout) rootView, ivRescueState, llRescueBody, llRescueEmergency, tvRescueBody, tvRescueButton, tvRescueCode, tvRescueEmergency, tvRescueMark, tvRescuePeople, tvRescuePhone, tvRescueTime, viewRescueLine);
    }
    // getResourceName turns the numeric ID into its full resource name, which becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Callers receive null only if fail returns instead of throwing.
    return null;
  }
}
