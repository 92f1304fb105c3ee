/*
 * Wraps the team intro layout's root and its five required children in a typed holder. The holder
 * comes either from inflating the layout or from an already inflated root. Both inflate overloads
 * end in bind. bind looks each child up by id beneath the root and stops at the first one that is
 * absent; otherwise it passes all five, with the root cast to LinearLayout, to the constructor.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_my_jiu_yuan_team_intro}.
 */
public final class ActivityMyJiuYuanTeamIntroBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView header;
  public final ImageView logo;
  public final TextView titleText;
  public final TextView certifiedBadge;
  public final TextView introText;

  public ActivityMyJiuYuanTeamIntroBinding(LinearLayout rootView, SecondaryHeaderView header, ImageView logo, TextView titleText, TextView certifiedBadge, TextView introText) {
    this.rootView = rootView;
    this.header = header;
    this.logo = logo;
    this.titleText = titleText;
    this.certifiedBadge = certifiedBadge;
    this.introText = introText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyJiuYuanTeamIntroBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater makes no LayoutParams from a container and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityMyJiuYuanTeamIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; attaching is done separately by addView. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_jiu_yuan_team_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityMyJiuYuanTeamIntroBinding bind(View rootView) {
    int id;
    // Each break leaves the labeled block with id still holding the child that was not found;
    // reaching the return means all five were found.
    missingId: {
      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.certified_badge;
      TextView certifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (certifiedBadge == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout shows
      // up as a ClassCastException, not as a missing-view message.
      return new ActivityMyJiuYuanTeamIntroBinding((LinearLayout) rootView, header, logo, titleText, certifiedBadge, introText);
    }
    // Turns the failing id into its full name, of the form package:id/logo when the logo is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns normally.
    return null;
  }
}
