/*
 * Binds the bottom list dialog's layout to typed fields: a title, a RecyclerView for the options
 * and a cancel button. inflate() always calls bind(), which looks up the three children by id, in
 * that order, below the root. It constructs the binding only when all three are present.
 */
package cn.solmeza.tanxian.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.baselib.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.dialog_baselib_bottom_list_select}: the bottom list dialog: title, option list and cancel button.
 */
public final class DialogBaselibBottomListSelectBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvTitle;
  public final RecyclerView rvList;
  public final TextView tvCancel;

  private DialogBaselibBottomListSelectBinding(LinearLayout rootView, TextView tvTitle, RecyclerView rvList, TextView tvCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBaselibBottomListSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBaselibBottomListSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind() receives it rather than the parent; attachToParent
    // then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_baselib_bottom_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static DialogBaselibBottomListSelectBinding bind(View rootView) {
    int id;
    // A null from any lookup breaks out here, leaving id set to the view that was missing.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the layout's root.
      return new DialogBaselibBottomListSelectBinding((LinearLayout) rootView, tvTitle, rvList, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a package:id/entry name for the message.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when fail returns.
    return null;
  }
}
