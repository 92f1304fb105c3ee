/*
 * Holds typed references to one team-member row: a LinearLayout root with an avatar, name text,
 * role tag, verification text and a HomeRescuerSkillFlowLayout for skills. inflate builds the tree
 * and calls bind, which fetches the five children in order and builds the holder only when every
 * one is present.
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
 * View binding of {@code R.layout.item_my_jiu_yuan_team_member}.
 */
public final class ItemMyJiuYuanTeamMemberBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView avatar;
  public final TextView nameText;
  public final TextView roleTag;
  public final TextView verifyText;
  public final HomeRescuerSkillFlowLayout skills;

  public ItemMyJiuYuanTeamMemberBinding(LinearLayout rootView, ImageView avatar, TextView nameText, TextView roleTag, TextView verifyText, HomeRescuerSkillFlowLayout skills) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.roleTag = roleTag;
    this.verifyText = verifyText;
    this.skills = skills;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyJiuYuanTeamMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyJiuYuanTeamMemberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the explicit addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_jiu_yuan_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemMyJiuYuanTeamMemberBinding bind(View rootView) {
    int id;
    // id records the child being looked up before each search. For example, if avatar and
    // name_text are found but role_tag is missing, the message names role_tag.
    missingId: {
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

      id = R.id.role_tag;
      TextView roleTag = ViewBindings.findChildViewById(rootView, id);
      if (roleTag == null) {
        break missingId;
      }

      id = R.id.verify_text;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      id = R.id.skills;
      // The assignment casts the found view to HomeRescuerSkillFlowLayout, so a view of another
      // class under R.id.skills throws ClassCastException here rather than returning null.
      HomeRescuerSkillFlowLayout skills = ViewBindings.findChildViewById(rootView, id);
      if (skills == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemMyJiuYuanTeamMemberBinding((LinearLayout) rootView, avatar, nameText, roleTag, verifyText, skills);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Callers see null only if fail returns instead of throwing.
    return null;
  }
}
