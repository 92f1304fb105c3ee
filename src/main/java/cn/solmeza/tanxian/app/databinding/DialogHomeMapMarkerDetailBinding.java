/*
 * Binds the dialog_home_map_marker_detail layout, a LinearLayout root with thirty-seven required
 * children, to final fields. A header of avatar, title, name, badge and close icon comes first.
 * Most later fields are LinearLayouts, each followed in order by a TextView or RecyclerView,
 * ending with layoutSosActions and its two action texts. inflate builds a detached tree,
 * optionally adds it to a parent, and calls bind, which finds every child in field order before
 * constructing the binding. A missing child stops the chain, and its resource name goes to
 * ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the dialog_home_map_marker_detail layout: a LinearLayout root holding the views its
 * screen reads, all required.
 */
public final class DialogHomeMapMarkerDetailBinding implements ViewBinding {
  /**
   * The root as bound. bind casts it to LinearLayout, and getRoot returns it typed as View.
   */
  public final LinearLayout rootView;

  /**
   * Header views: two ImageViews, ivAvatarLarge and ivClose, bracket three TextViews. bind finds
   * these first, so a gap in the header is reported before any gap in a later section.
   */
  public final ImageView ivAvatarLarge;

  public final TextView tvHomeMarkerTitle;

  public final TextView tvMarkerName;

  public final TextView tvMarkerBottomBadge;

  public final ImageView ivClose;

  /**
   * In the lookup order, layoutMarkerContent is followed by tvTitle, and each later layout field
   * by the field that comes right after it here.
   */
  public final LinearLayout layoutMarkerContent;

  public final TextView tvTitle;

  public final LinearLayout layoutDesc;

  public final TextView tvDesc;

  /**
   * layoutMarkerImages and layoutImages are distinct required IDs, looked up one after the other
   * before rvImages. Removing either from the layout makes bind fail.
   */
  public final LinearLayout layoutMarkerImages;

  public final LinearLayout layoutImages;

  /**
   * rvImages and rvRouteList are the two RecyclerView fields. A view with either ID that is not a
   * RecyclerView throws ClassCastException in bind.
   */
  public final RecyclerView rvImages;

  /**
   * The fields from layoutSosStatus to tvSosContactPhone alternate layout and text, eight pairs in
   * all. tvSosPhone is the text paired with layoutSosStatus.
   */
  public final LinearLayout layoutSosStatus;

  public final TextView tvSosPhone;

  public final LinearLayout layoutSosCode;

  public final TextView tvSosCode;

  public final LinearLayout layoutSosPeople;

  public final TextView tvSosPeople;

  public final LinearLayout layoutSosEmergency;

  public final TextView tvSosEmergency;

  public final LinearLayout layoutSosBody;

  public final TextView tvSosBody;

  public final LinearLayout layoutSosCoordinate;

  public final TextView tvSosCoordinate;

  public final LinearLayout layoutSosContactName;

  public final TextView tvSosContactName;

  public final LinearLayout layoutSosContactPhone;

  public final TextView tvSosContactPhone;

  /**
   * The lookup order puts tvHomeMarkerSubtitle right after layoutMaterialCate, not a text field
   * named after the layout.
   */
  public final LinearLayout layoutMaterialCate;

  public final TextView tvHomeMarkerSubtitle;

  public final LinearLayout layoutMaterialAdmin;

  public final TextView tvMaterialAdmin;

  /**
   * layoutMarkerRoutes comes before rvRouteList in both field order and lookup order.
   */
  public final LinearLayout layoutMarkerRoutes;

  public final RecyclerView rvRouteList;

  /**
   * The last three fields are layoutSosActions followed by the two action TextViews. The
   * tv_navigate lookup is the final check before construction.
   */
  public final LinearLayout layoutSosActions;

  public final TextView tvCallPhone;

  public final TextView tvNavigate;

  /**
   * Takes thirty-seven child parameters in field order. With runs of the same type, a swapped pair
   * compiles but wires the wrong views, so the fields, this list and bind's call must change
   * together.
   */
  public DialogHomeMapMarkerDetailBinding(LinearLayout rootView,
      ImageView ivAvatarLarge,
      TextView tvHomeMarkerTitle,
      TextView tvMarkerName,
      TextView tvMarkerBottomBadge,
      ImageView ivClose,
      LinearLayout layoutMarkerContent,
      TextView tvTitle,
      LinearLayout layoutDesc,
      TextView tvDesc,
      LinearLayout layoutMarkerImages,
      LinearLayout layoutImages,
      RecyclerView rvImages,
      LinearLayout layoutSosStatus,
      TextView tvSosPhone,
      LinearLayout layoutSosCode,
      TextView tvSosCode,
      LinearLayout layoutSosPeople,
      TextView tvSosPeople,
      LinearLayout layoutSosEmergency,
      TextView tvSosEmergency,
      LinearLayout layoutSosBody,
      TextView tvSosBody,
      LinearLayout layoutSosCoordinate,
      TextView tvSosCoordinate,
      LinearLayout layoutSosContactName,
      TextView tvSosContactName,
      LinearLayout layoutSosContactPhone,
      TextView tvSosContactPhone,
      LinearLayout layoutMaterialCate,
      TextView tvHomeMarkerSubtitle,
      LinearLayout layoutMaterialAdmin,
      TextView tvMaterialAdmin,
      LinearLayout layoutMarkerRoutes,
      RecyclerView rvRouteList,
      LinearLayout layoutSosActions,
      TextView tvCallPhone,
      TextView tvNavigate) {
    // Only assigns. The constructor neither checks for null nor touches the views, so a binding
    // built directly with nulls keeps them.
    this.rootView = rootView;
    this.ivAvatarLarge = ivAvatarLarge;
    this.tvHomeMarkerTitle = tvHomeMarkerTitle;
    this.tvMarkerName = tvMarkerName;
    this.tvMarkerBottomBadge = tvMarkerBottomBadge;
    this.ivClose = ivClose;
    this.layoutMarkerContent = layoutMarkerContent;
    this.tvTitle = tvTitle;
    this.layoutDesc = layoutDesc;
    this.tvDesc = tvDesc;
    this.layoutMarkerImages = layoutMarkerImages;
    this.layoutImages = layoutImages;
    this.rvImages = rvImages;
    this.layoutSosStatus = layoutSosStatus;
    this.tvSosPhone = tvSosPhone;
    this.layoutSosCode = layoutSosCode;
    this.tvSosCode = tvSosCode;
    this.layoutSosPeople = layoutSosPeople;
    this.tvSosPeople = tvSosPeople;
    this.layoutSosEmergency = layoutSosEmergency;
    this.tvSosEmergency = tvSosEmergency;
    this.layoutSosBody = layoutSosBody;
    this.tvSosBody = tvSosBody;
    this.layoutSosCoordinate = layoutSosCoordinate;
    this.tvSosCoordinate = tvSosCoordinate;
    this.layoutSosContactName = layoutSosContactName;
    this.tvSosContactName = tvSosContactName;
    this.layoutSosContactPhone = layoutSosContactPhone;
    this.tvSosContactPhone = tvSosContactPhone;
    this.layoutMaterialCate = layoutMaterialCate;
    this.tvHomeMarkerSubtitle = tvHomeMarkerSubtitle;
    this.layoutMaterialAdmin = layoutMaterialAdmin;
    this.tvMaterialAdmin = tvMaterialAdmin;
    this.layoutMarkerRoutes = layoutMarkerRoutes;
    this.rvRouteList = rvRouteList;
    this.layoutSosActions = layoutSosActions;
    this.tvCallPhone = tvCallPhone;
    this.tvNavigate = tvNavigate;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogHomeMapMarkerDetailBinding inflate(LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static DialogHomeMapMarkerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_home_map_marker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static DialogHomeMapMarkerDetailBinding bind(View rootView) {
    // Set before each lookup, so a break leaves it on the first child that was not found.
    int id;
    missingId: {
      // Each lookup searches the root's descendants and casts to the declared type on assignment.
      // A wrong widget class throws ClassCastException rather than producing the missing-ID
      // message.
      id = R.id.iv_avatar_large;
      ImageView ivAvatarLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLarge == null) {
        break missingId;
      }

      id = R.id.tv_home_marker_title;
      TextView tvHomeMarkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMarkerTitle == null) {
        break missingId;
      }

      id = R.id.tv_marker_name;
      TextView tvMarkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerName == null) {
        break missingId;
      }

      id = R.id.tv_marker_bottom_badge;
      TextView tvMarkerBottomBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerBottomBadge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_marker_content;
      LinearLayout layoutMarkerContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkerContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.layout_marker_images;
      LinearLayout layoutMarkerImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkerImages == null) {
        break missingId;
      }

      id = R.id.layout_images;
      LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The thirty-seven checks run in sequence, so each run reports one missing view. If
      // layout_sos_status and tv_navigate are both absent, the message names only
      // layout_sos_status.
      id = R.id.layout_sos_status;
      LinearLayout layoutSosStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosStatus == null) {
        break missingId;
      }

      id = R.id.tv_sos_phone;
      TextView tvSosPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSosPhone == null) {
        break missingId;
      }

      id = R.id.layout_sos_code;
      LinearLayout layoutSosCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosCode == null) {
        break missingId;
      }

      id = R.id.tv_sos_code;
      TextView tvSosCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSosCode == null) {
        break missingId;
      }

      id = R.id.layout_sos_people;
      LinearLayout layoutSosPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosPeople == null) {
        break missingId;
      }

      id = R.id.tv_sos_people;
      TextView tvSosPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvSosPeople == null) {
        break missingId;
      }

      id = R.id.layout_sos_emergency;
      LinearLayout layoutSosEmergency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosEmergency == null) {
        break missingId;
      }

      id = R.id.tv_sos_emergency;
      TextView tvSosEmergency = ViewBindings.findChildViewById(rootView, id);
      if (tvSosEmergency == null) {
        break missingId;
      }

      id = R.id.layout_sos_body;
      LinearLayout layoutSosBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosBody == null) {
        break missingId;
      }

      id = R.id.tv_sos_body;
      TextView tvSosBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSosBody == null) {
        break missingId;
      }

      id = R.id.layout_sos_coordinate;
      LinearLayout layoutSosCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosCoordinate == null) {
        break missingId;
      }

      id = R.id.tv_sos_coordinate;
      TextView tvSosCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (tvSosCoordinate == null) {
        break missingId;
      }

      id = R.id.layout_sos_contact_name;
      LinearLayout layoutSosContactName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosContactName == null) {
        break missingId;
      }

      id = R.id.tv_sos_contact_name;
      TextView tvSosContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvSosContactName == null) {
        break missingId;
      }

      id = R.id.layout_sos_contact_phone;
      LinearLayout layoutSosContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_sos_contact_phone;
      TextView tvSosContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSosContactPhone == null) {
        break missingId;
      }

      // The material checks begin here, after every layout_sos pair above has been found.
      id = R.id.layout_material_cate;
      LinearLayout layoutMaterialCate = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialCate == null) {
        break missingId;
      }

      id = R.id.tv_home_marker_subtitle;
      TextView tvHomeMarkerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMarkerSubtitle == null) {
        break missingId;
      }

      id = R.id.layout_material_admin;
      LinearLayout layoutMaterialAdmin = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialAdmin == null) {
        break missingId;
      }

      id = R.id.tv_material_admin;
      TextView tvMaterialAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialAdmin == null) {
        break missingId;
      }

      id = R.id.layout_marker_routes;
      LinearLayout layoutMarkerRoutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkerRoutes == null) {
        break missingId;
      }

      id = R.id.rv_route_list;
      RecyclerView rvRouteList = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteList == null) {
        break missingId;
      }

      id = R.id.layout_sos_actions;
      LinearLayout layoutSosActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSosActions == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      // This is the last required child. Reaching the return below means every lookup above
      // returned non-null.
      id = R.id.tv_navigate;
      TextView tvNavigate = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigate == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type. The arguments
      // follow the constructor's parameter order exactly.
      return new DialogHomeMapMarkerDetailBinding((LinearLayout) rootView,
          ivAvatarLarge,
          tvHomeMarkerTitle,
          tvMarkerName,
          tvMarkerBottomBadge,
          ivClose,
          layoutMarkerContent,
          tvTitle,
          layoutDesc,
          tvDesc,
          layoutMarkerImages,
          layoutImages,
          rvImages,
          layoutSosStatus,
          tvSosPhone,
          layoutSosCode,
          tvSosCode,
          layoutSosPeople,
          tvSosPeople,
          layoutSosEmergency,
          tvSosEmergency,
          layoutSosBody,
          tvSosBody,
          layoutSosCoordinate,
          tvSosCoordinate,
          layoutSosContactName,
          tvSosContactName,
          layoutSosContactPhone,
          tvSosContactPhone,
          layoutMaterialCate,
          tvHomeMarkerSubtitle,
          layoutMaterialAdmin,
          tvMaterialAdmin,
          layoutMarkerRoutes,
          rvRouteList,
          layoutSosActions,
          tvCallPhone,
          tvNavigate);
    }
    // Yields the full package:type/entry name, so in the example above the message ends in
    // id/layout_sos_status.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
