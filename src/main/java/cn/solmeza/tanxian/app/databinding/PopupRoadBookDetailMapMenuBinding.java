/*
 * Binds popup_road_book_detail_map_menu: a LinearLayout root holding four required TextViews.
 * inflate builds the tree without any parent and resolves the four children in order. It then
 * either returns the binding or reports the first missing ID. There is no variant that attaches to
 * a parent.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

public final class PopupRoadBookDetailMapMenuBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public PopupRoadBookDetailMapMenuBinding(LinearLayout rootView,
      TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PopupRoadBookDetailMapMenuBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not applied, since no layout
    // params can be generated for it.
    View rootView = inflater.inflate(R.layout.popup_road_book_detail_map_menu, null, false);
    // Resolves each required child; on the first missing one, reports its resource name.
    int id;
    // id tracks the current lookup. For example, if the first two texts resolve and the third is
    // null, id holds the third ID when the block is left.
    missingId: {
      id = 2131364031;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131364032;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131364033;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131364034;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a LinearLayout root.
      return new PopupRoadBookDetailMapMenuBinding((LinearLayout) rootView, firstText, secondText,
          thirdText, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
