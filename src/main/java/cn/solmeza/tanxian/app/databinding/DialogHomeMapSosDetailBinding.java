/*
 * Wraps the views of the SOS detail dialog layout so that callers reach each one through a typed
 * final field instead of looking it up again. Callers either inflate, which builds the layout and
 * hands its root to bind, or call bind directly on a root they already have. bind looks up each
 * required child by id in a fixed order and builds the binding only when every one is found.
 * Otherwise it reports the first absent id by its resource name. All fields are set once in the
 * constructor, so an instance stays tied to the one view tree it was built from.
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
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_home_map_sos_detail}.
 */
public final class DialogHomeMapSosDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it is given to this type, so a
   * root that is not a LinearLayout ends in a ClassCastException.
   */
  public final LinearLayout rootView;

  public final ImageView ivClose;
  public final ImageView ivIcon;
  public final TextView tvTitle;
  public final TextView tvCallName;
  public final TextView tvMobile;
  /**
   * Each row* container pairs with the text field declared right after it, and bind requires both
   * of them. The layout must therefore keep the row container as well as the value view.
   */
  public final LinearLayout rowMobileSecondary;
  public final TextView tvMobileSecondary;
  public final TextView btnCallPlatform;
  public final TextView tvWordCount;
  public final TextView tvAddress;
  public final LinearLayout rowVisitTime;
  public final TextView tvVisitTime;
  public final LinearLayout rowTeamType;
  public final TextView tvTeamType;
  public final LinearLayout rowLocation;
  public final TextView tvLocation;
  public final LinearLayout rowDifficulty;
  public final TextView tvDifficulty;
  public final LinearLayout rowTerrain;
  public final TextView tvTerrain;
  public final LinearLayout rowNight;
  public final TextView tvNight;

  /**
   * Only stores references and runs no checks, so bind is the path that ensures every argument is
   * non-null.
   */
  public DialogHomeMapSosDetailBinding(LinearLayout rootView, ImageView ivClose, ImageView ivIcon, TextView tvTitle, TextView tvCallName, TextView tvMobile, LinearLayout rowMobileSecondary, TextView tvMobileSecondary, TextView btnCallPlatform, TextView tvWordCount, TextView tvAddress, LinearLayout rowVisitTime, TextView tvVisitTime, LinearLayout rowTeamType, TextView tvTeamType, LinearLayout rowLocation, TextView tvLocation, LinearLayout rowDifficulty, TextView tvDifficulty, LinearLayout rowTerrain, TextView tvTerrain, LinearLayout rowNight, TextView tvNight) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvCallName = tvCallName;
    this.tvMobile = tvMobile;
    this.rowMobileSecondary = rowMobileSecondary;
    this.tvMobileSecondary = tvMobileSecondary;
    this.btnCallPlatform = btnCallPlatform;
    this.tvWordCount = tvWordCount;
    this.tvAddress = tvAddress;
    this.rowVisitTime = rowVisitTime;
    this.tvVisitTime = tvVisitTime;
    this.rowTeamType = rowTeamType;
    this.tvTeamType = tvTeamType;
    this.rowLocation = rowLocation;
    this.tvLocation = tvLocation;
    this.rowDifficulty = rowDifficulty;
    this.tvDifficulty = tvDifficulty;
    this.rowTerrain = rowTerrain;
    this.tvTerrain = tvTerrain;
    this.rowNight = rowNight;
    this.tvNight = tvNight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent: the root gets no layout params from a parent and is not
   * attached.
   */
  public static DialogHomeMapSosDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws a
   * NullPointerException.
   */
  public static DialogHomeMapSosDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the addView below is the only attach.
    // parent is still passed so that it can supply the root's layout params.
    View root = inflater.inflate(R.layout.dialog_home_map_sos_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogHomeMapSosDetailBinding bind(View rootView) {
    // Holds the id being looked up. When a lookup returns null, break leaves the block with id
    // still naming that view. For example, if tv_mobile is absent, the four earlier lookups
    // succeed, id is R.id.tv_mobile at the break, and the error names tv_mobile.
    int id;
    // The label and the String local declared after the block share a name without clashing,
    // because Java keeps statement labels and variables in separate namespaces.
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first one in this
      // order is reported.
      id = R.id.iv_close;
      // findChildViewById searches below rootView, so an id carried by rootView itself would not
      // match here.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_call_name;
      TextView tvCallName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.row_mobile_secondary;
      LinearLayout rowMobileSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rowMobileSecondary == null) {
        break missingId;
      }

      id = R.id.tv_mobile_secondary;
      TextView tvMobileSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileSecondary == null) {
        break missingId;
      }

      id = R.id.btn_call_platform;
      TextView btnCallPlatform = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPlatform == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.row_visit_time;
      LinearLayout rowVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (rowVisitTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.row_team_type;
      LinearLayout rowTeamType = ViewBindings.findChildViewById(rootView, id);
      if (rowTeamType == null) {
        break missingId;
      }

      id = R.id.tv_team_type;
      TextView tvTeamType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamType == null) {
        break missingId;
      }

      id = R.id.row_location;
      LinearLayout rowLocation = ViewBindings.findChildViewById(rootView, id);
      if (rowLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.row_difficulty;
      LinearLayout rowDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (rowDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.row_terrain;
      LinearLayout rowTerrain = ViewBindings.findChildViewById(rootView, id);
      if (rowTerrain == null) {
        break missingId;
      }

      id = R.id.tv_terrain;
      TextView tvTerrain = ViewBindings.findChildViewById(rootView, id);
      if (tvTerrain == null) {
        break missingId;
      }

      id = R.id.row_night;
      LinearLayout rowNight = ViewBindings.findChildViewById(rootView, id);
      if (rowNight == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      // Reached only after all 22 children are found. The root is cast here and passed first.
      return new DialogHomeMapSosDetailBinding((LinearLayout) rootView, ivClose, ivIcon, tvTitle, tvCallName, tvMobile, rowMobileSecondary, tvMobileSecondary, btnCallPlatform, tvWordCount, tvAddress, rowVisitTime, tvVisitTime, rowTeamType, tvTeamType, rowLocation, tvLocation, rowDifficulty, tvDifficulty, rowTerrain, tvTerrain, rowNight, tvNight);
    }
    // getResourceName turns the numeric id into its full name, of the form
    // "<package>:id/tv_mobile" for a missing tv_mobile, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Runs only when fail returns instead of throwing, and callers would then receive a null
    // binding.
    return null;
  }
}
