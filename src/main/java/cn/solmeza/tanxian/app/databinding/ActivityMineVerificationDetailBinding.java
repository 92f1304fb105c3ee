/*
 * Binds the verification detail layout: a header, title and address texts, two source containers,
 * a confirm text view, and four included module subtrees. Each module subtree is wrapped in its
 * own LayoutMineVerificationModuleBinding. inflate inflates the layout and passes it to bind. bind
 * walks the IDs in order, building each nested module binding as soon as its root is found. The
 * outer instance is constructed only after every lookup succeeds; otherwise the first missing ID
 * is reported by name.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_mine_verification_detail}.
 */
public final class ActivityMineVerificationDetailBinding implements ViewBinding {
  /**
   * The bound tree's root, also returned by getRoot. bind gets it by casting the view it was
   * given.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView header;
  public final TextView tvTitle;
  public final LinearLayout llAddress;
  public final TextView tvAddress;
  public final LinearLayout llSource1;
  public final LinearLayout cvSource2;
  /**
   * The four module fields share one binding type. Each wraps a different subtree, found by its
   * own include ID and bound separately in bind.
   */
  public final LayoutMineVerificationModuleBinding moduleRoute;
  public final LayoutMineVerificationModuleBinding moduleCar;
  public final LayoutMineVerificationModuleBinding modulePerson;
  public final LayoutMineVerificationModuleBinding moduleStorage;
  public final TextView btnQueding;

  /**
   * Assigns all twelve references without checking them. bind ensures they are non-null before
   * calling this.
   */
  public ActivityMineVerificationDetailBinding(LinearLayout rootView, SecondaryHeaderView header, TextView tvTitle, LinearLayout llAddress, TextView tvAddress, LinearLayout llSource1, LinearLayout cvSource2, LayoutMineVerificationModuleBinding moduleRoute, LayoutMineVerificationModuleBinding moduleCar, LayoutMineVerificationModuleBinding modulePerson, LayoutMineVerificationModuleBinding moduleStorage, TextView btnQueding) {
    this.rootView = rootView;
    this.header = header;
    this.tvTitle = tvTitle;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.llSource1 = llSource1;
    this.cvSource2 = cvSource2;
    this.moduleRoute = moduleRoute;
    this.moduleCar = moduleCar;
    this.modulePerson = modulePerson;
    this.moduleStorage = moduleStorage;
    this.btnQueding = btnQueding;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMineVerificationDetailBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityMineVerificationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's top view. With attachToRoot true,
    // LayoutInflater would return the parent instead, and the LinearLayout cast in bind would see
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_mine_verification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityMineVerificationDetailBinding bind(View rootView) {
    // Holds the ID under search. After a break it identifies the absent child for the error
    // message.
    int id;
    // Each missing child breaks out of this block, skipping the constructor and reaching the error
    // path right after it.
    missingId: {
      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_report_title; // not the header's own tv_title, which a search from the root finds first
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.ll_source1;
      LinearLayout llSource1 = ViewBindings.findChildViewById(rootView, id);
      if (llSource1 == null) {
        break missingId;
      }

      id = R.id.cv_source2;
      LinearLayout cvSource2 = ViewBindings.findChildViewById(rootView, id);
      if (cvSource2 == null) {
        break missingId;
      }

      id = R.id.module_route;
      // Found as a plain View because only its subtree is needed. The nested bind below receives
      // that subtree, not rootView.
      View moduleRoute = ViewBindings.findChildViewById(rootView, id);
      if (moduleRoute == null) {
        break missingId;
      }
      // Runs before the next outer lookup, so the module bindings are created in the order route,
      // car, person, storage.
      LayoutMineVerificationModuleBinding binding_moduleRoute = LayoutMineVerificationModuleBinding.bind(moduleRoute);

      id = R.id.module_car;
      View moduleCar = ViewBindings.findChildViewById(rootView, id);
      if (moduleCar == null) {
        break missingId;
      }
      LayoutMineVerificationModuleBinding binding_moduleCar = LayoutMineVerificationModuleBinding.bind(moduleCar);

      id = R.id.module_person;
      View modulePerson = ViewBindings.findChildViewById(rootView, id);
      if (modulePerson == null) {
        break missingId;
      }
      LayoutMineVerificationModuleBinding binding_modulePerson = LayoutMineVerificationModuleBinding.bind(modulePerson);

      id = R.id.module_storage;
      View moduleStorage = ViewBindings.findChildViewById(rootView, id);
      if (moduleStorage == null) {
        break missingId;
      }
      LayoutMineVerificationModuleBinding binding_moduleStorage = LayoutMineVerificationModuleBinding.bind(moduleStorage);

      id = R.id.btn_queding;
      TextView btnQueding = ViewBindings.findChildViewById(rootView, id);
      if (btnQueding == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the raw module views. The cast requires the layout
      // root to be a LinearLayout.
      return new ActivityMineVerificationDetailBinding((LinearLayout) rootView, header, tvTitle, llAddress, tvAddress, llSource1, cvSource2, binding_moduleRoute, binding_moduleCar, binding_modulePerson, binding_moduleStorage, btnQueding);
    }
    // Turns the failing ID into its "package:type/entry" resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
