/*
 * Holds typed references to the views of the rescue evaluation layout: a SecondaryHeaderView,
 * eight read-only text views, a text view used as the submit control, two rating bars and two
 * EditText inputs. Both inflate overloads inflate the layout and pass the resulting tree to bind.
 * Code that already has the tree can call bind directly. bind looks up the fourteen children by ID
 * in declaration order and builds the instance only when every one is found, so a finished binding
 * never holds a null child.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_mine_rescue_evaluate}.
 */
public final class ActivityMineRescueEvaluateBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind obtains it by casting the bound tree's root, so it is
   * always the top view of the inflated layout.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView myHeaderView;
  public final TextView codeText;
  public final TextView timeText;
  public final TextView locationText;
  public final TextView peopleText;
  public final TextView descLabelText;
  public final TextView descText;
  public final TextView malaiseLabelText;
  public final TextView malaiseText;
  public final TextView submitButton;
  public final EditText contentInput;
  public final RatingBar quickLevelRatingBar;
  public final RatingBar levelRatingBar;
  public final EditText tacitlyInput;

  /**
   * Stores the references exactly as given, with no checks. Only bind guarantees that none of them
   * is null.
   */
  public ActivityMineRescueEvaluateBinding(LinearLayout rootView, SecondaryHeaderView myHeaderView, TextView codeText, TextView timeText, TextView locationText, TextView peopleText, TextView descLabelText, TextView descText, TextView malaiseLabelText, TextView malaiseText, TextView submitButton, EditText contentInput, RatingBar quickLevelRatingBar, RatingBar levelRatingBar, EditText tacitlyInput) {
    this.rootView = rootView;
    this.myHeaderView = myHeaderView;
    this.codeText = codeText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.peopleText = peopleText;
    this.descLabelText = descLabelText;
    this.descText = descText;
    this.malaiseLabelText = malaiseLabelText;
    this.malaiseText = malaiseText;
    this.submitButton = submitButton;
    this.contentInput = contentInput;
    this.quickLevelRatingBar = quickLevelRatingBar;
    this.levelRatingBar = levelRatingBar;
    this.tacitlyInput = tacitlyInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflated root gets no layout params derived from
   * a parent.
   */
  public static ActivityMineRescueEvaluateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMineRescueEvaluateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attaching, LayoutInflater returns the parent instead of
    // the inflated view, so the parent here only supplies layout params and the attaching is done
    // below. That way root is always the layout's own top view, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_mine_rescue_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityMineRescueEvaluateBinding bind(View rootView) {
    // Holds the ID being searched for at each step. After a break it still names the child that
    // was not found. For example, if code_text is absent, id stays R.id.code_text and the error
    // path reports that name.
    int id;
    // Any missing child breaks out of this labelled block, skipping the constructor call, so
    // execution falls to the error path right after the block.
    missingId: {
      id = R.id.my_header_view;
      SecondaryHeaderView myHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (myHeaderView == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.people_text;
      TextView peopleText = ViewBindings.findChildViewById(rootView, id);
      if (peopleText == null) {
        break missingId;
      }

      id = R.id.desc_label_text;
      TextView descLabelText = ViewBindings.findChildViewById(rootView, id);
      if (descLabelText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.malaise_label_text;
      TextView malaiseLabelText = ViewBindings.findChildViewById(rootView, id);
      if (malaiseLabelText == null) {
        break missingId;
      }

      id = R.id.malaise_text;
      TextView malaiseText = ViewBindings.findChildViewById(rootView, id);
      if (malaiseText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.quick_level_rating_bar;
      RatingBar quickLevelRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (quickLevelRatingBar == null) {
        break missingId;
      }

      id = R.id.level_rating_bar;
      RatingBar levelRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (levelRatingBar == null) {
        break missingId;
      }

      id = R.id.tacitly_input;
      EditText tacitlyInput = ViewBindings.findChildViewById(rootView, id);
      if (tacitlyInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all fourteen children were found.
      return new ActivityMineRescueEvaluateBinding((LinearLayout) rootView, myHeaderView, codeText, timeText, locationText, peopleText, descLabelText, descText, malaiseLabelText, malaiseText, submitButton, contentInput, quickLevelRatingBar, levelRatingBar, tacitlyInput);
    }
    // Resources.getResourceName returns the full "package:type/entry" form, so the message names
    // the exact missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
