/*
 * Binds popup_safety_guide_options: a LinearLayoutCompat root holding one RecyclerView. inflate
 * builds it without a parent, looks up the list, and either returns the binding or reports the
 * missing ID through ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

public final class PopupSafetyGuideOptionsBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final RecyclerView recyclerView;

  public PopupSafetyGuideOptionsBinding(LinearLayoutCompat rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PopupSafetyGuideOptionsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the layout params written on the XML root are not applied.
    View rootView = inflater.inflate(R.layout.popup_safety_guide_options, null, false);
    // Resolves the required child; if it is missing, reports its resource name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new PopupSafetyGuideOptionsBinding((LinearLayoutCompat) rootView, recyclerView);
    }
    // Only R.id.recycler_view can leave the block early, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
