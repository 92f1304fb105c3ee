/*
 * Binds the organisation verification detail layout, a LinearLayout root with eleven required
 * children. Both inflate overloads inflate the layout and pass the resulting root to bind. bind
 * searches for each child by id in field order and leaves a labeled block at the first absent one.
 * When all are found, bind hands them to the constructor in that same order. The binding only
 * holds the views; it sets no content on them.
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
 * View binding of {@code R.layout.activity_org_verification_detail}.
 */
public final class ActivityOrgVerificationDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SecondaryHeaderView header;
  public final LinearLayout statusLayout;
  public final ImageView avatar;
  public final TextView nameText;
  public final TextView creditCodeText;
  public final TextView addressText;
  public final TextView businessText;
  public final TextView declarationText;
  public final TextView actionOne;
  public final TextView actionTwo;
  public final TextView actionThree;

  /**
   * Arguments follow field order. Eight of them are TextViews, so a swapped pair would compile and
   * bind the wrong view.
   */
  public ActivityOrgVerificationDetailBinding(LinearLayout rootView, SecondaryHeaderView header, LinearLayout statusLayout, ImageView avatar, TextView nameText, TextView creditCodeText, TextView addressText, TextView businessText, TextView declarationText, TextView actionOne, TextView actionTwo, TextView actionThree) {
    this.rootView = rootView;
    this.header = header;
    this.statusLayout = statusLayout;
    this.avatar = avatar;
    this.nameText = nameText;
    this.creditCodeText = creditCodeText;
    this.addressText = addressText;
    this.businessText = businessText;
    this.declarationText = declarationText;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOrgVerificationDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no container LayoutParams are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static ActivityOrgVerificationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent; with
    // attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_org_verification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityOrgVerificationDetailBinding bind(View rootView) {
    int id;
    // A break exits this block with id set to the first absent child, while the return inside it
    // is reached only when every lookup succeeds.
    missingId: {
      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Lookups stop at the first missing view, so one call reports at most one missing id even if
      // several are absent.
      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.credit_code_text;
      TextView creditCodeText = ViewBindings.findChildViewById(rootView, id);
      if (creditCodeText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.business_text;
      TextView businessText = ViewBindings.findChildViewById(rootView, id);
      if (businessText == null) {
        break missingId;
      }

      id = R.id.declaration_text;
      TextView declarationText = ViewBindings.findChildViewById(rootView, id);
      if (declarationText == null) {
        break missingId;
      }

      // action_one, action_two and action_three are looked up one after another; if action_two is
      // missing, action_three is never searched.
      id = R.id.action_one;
      TextView actionOne = ViewBindings.findChildViewById(rootView, id);
      if (actionOne == null) {
        break missingId;
      }

      id = R.id.action_two;
      TextView actionTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }

      id = R.id.action_three;
      TextView actionThree = ViewBindings.findChildViewById(rootView, id);
      if (actionThree == null) {
        break missingId;
      }

      // The root cast is checked only here, after all eleven children are found.
      return new ActivityOrgVerificationDetailBinding((LinearLayout) rootView, header, statusLayout, avatar, nameText, creditCodeText, addressText, businessText, declarationText, actionOne, actionTwo, actionThree);
    }
    // Resolves the failing id to its full name, for example package:id/credit_code_text; the
    // String may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ExceptionThrower3.fail returns normally.
    return null;
  }
}
