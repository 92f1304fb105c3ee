/*
 * Binds an inflated item_view_only_person tree, whose root is a ConstraintLayout, to nine typed
 * fields. bind tries eleven required ids in order inside a labeled block and breaks out at the
 * first null, leaving id set to the absent child for the message. partial_layout and name_row are
 * required but only checked. The other nine views and the cast root go to the constructor.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.item_view_only_person}.
 */
public final class ItemViewOnlyPersonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The field names differ from their ids: agreementIcon comes from agreement_check, avatar from
   * personnel_icon, authIcon from auth_check, badge from verify_status_text, infoIcon from
   * personnel_specs_text and name from item_name_text. Ids are resolved inside this tree only, so
   * ids that other layouts also use do not conflict.
   */
  public final TextView agreementIcon;
  public final ImageView avatar;
  public final TextView authIcon;
  public final TextView badge;
  public final TextView infoIcon;
  public final TextView name;
  public final TextView phone;
  public final TextView role;
  public final TextView updateTime;

  /**
   * Eight of the nine views are TextViews, and this parameter order differs from the lookup order
   * in bind. The call at the end of bind must follow this list, because a swap compiles but
   * mislabels the views.
   */
  public ItemViewOnlyPersonBinding(ConstraintLayout rootView, TextView agreementIcon, ImageView avatar, TextView authIcon, TextView badge, TextView infoIcon, TextView name, TextView phone, TextView role, TextView updateTime) {
    this.rootView = rootView;
    this.agreementIcon = agreementIcon;
    this.avatar = avatar;
    this.authIcon = authIcon;
    this.badge = badge;
    this.infoIcon = infoIcon;
    this.name = name;
    this.phone = phone;
    this.role = role;
    this.updateTime = updateTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemViewOnlyPersonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false returns the item root rather than parent, while parent still supplies the layout
   * params. Attaching needs a non-null parent.
   */
  public static ItemViewOnlyPersonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_only_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemViewOnlyPersonBinding bind(View rootView) {
    int id;
    // Each id is set before its lookup and break leaves the block at once. For example, if
    // auth_check is absent, id holds auth_check and later ids are never tried.
    missingId: {
      id = R.id.agreement_check;
      TextView agreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (agreementIcon == null) {
        break missingId;
      }

      id = R.id.personnel_icon;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.auth_check;
      TextView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.verify_status_text;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.partial_layout;
      // partial_layout is only checked for presence and is never passed to the constructor.
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.personnel_specs_text;
      TextView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.name_row;
      // name_row is required in the same way: it is checked but not kept.
      LinearLayout nameRow = ViewBindings.findChildViewById(rootView, id);
      if (nameRow == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.personnel_phone_text;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.personnel_role_text;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.personnel_update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // eleven lookups have succeeded.
      return new ItemViewOnlyPersonBinding((ConstraintLayout) rootView, agreementIcon, avatar, authIcon, badge, infoIcon, name, phone, role, updateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns. Callers then get null rather than a binding.
    return null;
  }
}
