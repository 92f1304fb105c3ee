/*
 * Binds the fragment_home_rescuer_detail_bottom_sheet layout to ten typed child references under a
 * LinearLayout root. inflate builds the tree without letting the inflater attach it, adds it to
 * parent only on request, and then calls bind; bind also works on a root inflated elsewhere. bind
 * resolves the ten ids in constructor-parameter order and stops at the first one not found, naming
 * it through ExceptionThrower3.fail.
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
import cn.solmeza.tanxian.app.view.HomeRescuerSkillFlowLayout;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.fragment_home_rescuer_detail_bottom_sheet}.
 */
public final class FragmentHomeRescuerDetailBottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The ten final child references are declared, assigned and looked up in one shared order. Nine
   * are ImageView or TextView, and one is the app's HomeRescuerSkillFlowLayout.
   */
  public final ImageView rescuerCloseView;
  public final ImageView rescuerLogoView;
  public final TextView rescuerNameView;
  public final TextView rescuerIntroView;
  public final TextView rescuerAreaView;
  public final TextView rescuerServiceScopeView;
  public final TextView rescuerCountView;
  public final TextView rescuerCommandRemoteTextView;
  public final HomeRescuerSkillFlowLayout rescuerSkillsLayout;
  public final TextView rescuerPhoneView;

  /**
   * Seven parameters are TextView, five of them in a row, so a swapped pair still compiles and
   * binds the wrong views; keep call sites in this parameter order.
   */
  public FragmentHomeRescuerDetailBottomSheetBinding(LinearLayout rootView, ImageView rescuerCloseView, ImageView rescuerLogoView, TextView rescuerNameView, TextView rescuerIntroView, TextView rescuerAreaView, TextView rescuerServiceScopeView, TextView rescuerCountView, TextView rescuerCommandRemoteTextView, HomeRescuerSkillFlowLayout rescuerSkillsLayout, TextView rescuerPhoneView) {
    this.rootView = rootView;
    this.rescuerCloseView = rescuerCloseView;
    this.rescuerLogoView = rescuerLogoView;
    this.rescuerNameView = rescuerNameView;
    this.rescuerIntroView = rescuerIntroView;
    this.rescuerAreaView = rescuerAreaView;
    this.rescuerServiceScopeView = rescuerServiceScopeView;
    this.rescuerCountView = rescuerCountView;
    this.rescuerCommandRemoteTextView = rescuerCommandRemoteTextView;
    this.rescuerSkillsLayout = rescuerSkillsLayout;
    this.rescuerPhoneView = rescuerPhoneView;
  }

  /**
   * The covariant LinearLayout return type lets callers use LinearLayout methods on getRoot()
   * without a cast, and it still satisfies ViewBinding.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeRescuerDetailBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater, which never attaches. The root is added to
   * parent only when attachToParent is true, and that case needs a non-null parent.
   */
  public static FragmentHomeRescuerDetailBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_rescuer_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static FragmentHomeRescuerDetailBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rescuer_close_view;
      ImageView rescuerCloseView = ViewBindings.findChildViewById(rootView, id);
      if (rescuerCloseView == null) {
        break missingId;
      }

      id = R.id.rescuer_logo_view;
      ImageView rescuerLogoView = ViewBindings.findChildViewById(rootView, id);
      if (rescuerLogoView == null) {
        break missingId;
      }

      id = R.id.rescuer_name_view;
      TextView rescuerNameView = ViewBindings.findChildViewById(rootView, id);
      if (rescuerNameView == null) {
        break missingId;
      }

      id = R.id.rescuer_intro_view;
      TextView rescuerIntroView = ViewBindings.findChildViewById(rootView, id);
      if (rescuerIntroView == null) {
        break missingId;
      }

      id = R.id.rescuer_area_view;
      TextView rescuerAreaView = ViewBindings.findChildViewById(rootView, id);
      if (rescuerAreaView == null) {
        break missingId;
      }

      id = R.id.rescuer_service_scope_view;
      TextView rescuerServiceScopeView = ViewBindings.findChildViewById(rootView, id);
      if (rescuerServiceScopeView == null) {
        break missingId;
      }

      id = R.id.rescuer_count_view;
      TextView rescuerCountView = ViewBindings.findChildViewById(rootView, id);
      if (rescuerCountView == null) {
        break missingId;
      }

      id = R.id.rescuer_command_remote_text_view;
      TextView rescuerCommandRemoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (rescuerCommandRemoteTextView == null) {
        break missingId;
      }

      // The typed assignment casts to HomeRescuerSkillFlowLayout, so the layout must declare that
      // class or a subclass under rescuer_skills_layout; otherwise a ClassCastException is thrown
      // here.
      id = R.id.rescuer_skills_layout;
      HomeRescuerSkillFlowLayout rescuerSkillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rescuerSkillsLayout == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor call only once rescuer_phone_view
      // is found.
      id = R.id.rescuer_phone_view;
      TextView rescuerPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (rescuerPhoneView == null) {
        break missingId;
      }

      // The root is checked as a LinearLayout only by this cast, after all ten children were
      // found.
      return new FragmentHomeRescuerDetailBottomSheetBinding((LinearLayout) rootView, rescuerCloseView, rescuerLogoView, rescuerNameView, rescuerIntroView, rescuerAreaView, rescuerServiceScopeView, rescuerCountView, rescuerCommandRemoteTextView, rescuerSkillsLayout, rescuerPhoneView);
    }
    // id still holds the id that was being tried when the break happened. For example, it names
    // rescuer_area_view if the first four views exist and that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // This line is only reached when ExceptionThrower3.fail comes back without throwing. Callers
    // must then cope with a null binding instead of a bound set of views.
    return null;
  }
}
