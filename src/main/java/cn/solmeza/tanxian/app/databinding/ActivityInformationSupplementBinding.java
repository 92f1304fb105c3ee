/*
 * Binds the information supplement form: a header, five supplement TextViews, a scope text and
 * arrow, text inputs, two CheckBoxes, two type TextViews, a certificate image and a save TextView.
 * bind checks nineteen ids in layout-declaration order and constructs the binding only when all
 * are present. Otherwise it reports the first absent id through ExceptionThrower3.fail and returns
 * null if that call comes back. inflate builds the tree and defers to bind.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_information_supplement}. The one-letter fields are the
 * names its click dispatcher reads (q scope text, b scope arrow, d card id, p/o insurance yes/no,
 * s medical history, l/n emergency contact name/number).
 */
public final class ActivityInformationSupplementBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * SecondaryHeaderView is a project widget from baselib; bind requires it under R.id.header.
   */
  public final SecondaryHeaderView header;
  public final TextView tvSupplementTitle;
  public final TextView tvSupplementCode;
  public final TextView tvSupplementDate;
  public final TextView tvSupplementArea;
  public final TextView tvSupplementComment;
  public final TextView q;
  public final ImageView b;
  public final EditText d;
  /**
   * p and o are separate CheckBox instances, and nothing in this class links them. Any mutual
   * exclusion between them lies with the code that uses the binding.
   */
  public final CheckBox p;
  public final CheckBox o;
  public final EditText s;
  public final TextView tvTypeOne;
  public final TextView tvTypeTwo;
  public final ImageView ivCertificate;
  public final TextView tvCertificateRequirement;
  public final EditText l;
  public final EditText n;
  public final TextView tvSave;

  /**
   * Plain field assignment in the same order that bind passes the views. When adding a view, keep
   * this parameter list in step with the call at the end of bind.
   */
  public ActivityInformationSupplementBinding(LinearLayout rootView, SecondaryHeaderView header, TextView tvSupplementTitle, TextView tvSupplementCode, TextView tvSupplementDate, TextView tvSupplementArea, TextView tvSupplementComment, TextView q, ImageView b, EditText d, CheckBox p, CheckBox o, EditText s, TextView tvTypeOne, TextView tvTypeTwo, ImageView ivCertificate, TextView tvCertificateRequirement, EditText l, EditText n, TextView tvSave) {
    this.rootView = rootView;
    this.header = header;
    this.tvSupplementTitle = tvSupplementTitle;
    this.tvSupplementCode = tvSupplementCode;
    this.tvSupplementDate = tvSupplementDate;
    this.tvSupplementArea = tvSupplementArea;
    this.tvSupplementComment = tvSupplementComment;
    this.q = q;
    this.b = b;
    this.d = d;
    this.p = p;
    this.o = o;
    this.s = s;
    this.tvTypeOne = tvTypeOne;
    this.tvTypeTwo = tvTypeTwo;
    this.ivCertificate = ivCertificate;
    this.tvCertificateRequirement = tvCertificateRequirement;
    this.l = l;
    this.n = n;
    this.tvSave = tvSave;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind casts the root to.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityInformationSupplementBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivityInformationSupplementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind requires;
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_information_supplement, parent, false);
    // parent.addView is called when this is true, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityInformationSupplementBinding bind(View rootView) {
    // id tracks the lookup in progress. After a break it names the child that was absent.
    int id;
    missingId: {
      id = R.id.header;
      SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_supplement_title;
      TextView tvSupplementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementTitle == null) {
        break missingId;
      }

      id = R.id.tv_supplement_code;
      TextView tvSupplementCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementCode == null) {
        break missingId;
      }

      id = R.id.tv_supplement_date;
      TextView tvSupplementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementDate == null) {
        break missingId;
      }

      id = R.id.tv_supplement_area;
      TextView tvSupplementArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementArea == null) {
        break missingId;
      }

      id = R.id.tv_supplement_comment;
      TextView tvSupplementComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplementComment == null) {
        break missingId;
      }

      // Letter-named fields are filled from descriptive ids. When editing the layout, the id, not
      // the field name, is what ties a view to its field.
      id = R.id.tv_scope_text;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.iv_scope_arrow;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.et_card_id;
      EditText d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The two CheckBoxes are looked up separately and each must exist. If both are absent, check
      // order means cb_insure_yes is the one reported.
      id = R.id.cb_insure_yes;
      CheckBox p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.cb_insure_no;
      CheckBox o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.et_patient_history;
      EditText s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.tv_type_one;
      TextView tvTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOne == null) {
        break missingId;
      }

      id = R.id.tv_type_two;
      TextView tvTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTwo == null) {
        break missingId;
      }

      id = R.id.iv_certificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.tv_certificate_requirement;
      TextView tvCertificateRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateRequirement == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      EditText l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.et_contact_number;
      EditText n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The root must be a LinearLayout for
      // the cast.
      return new ActivityInformationSupplementBinding((LinearLayout) rootView, header, tvSupplementTitle, tvSupplementCode, tvSupplementDate, tvSupplementArea, tvSupplementComment, q, b, d, p, o, s, tvTypeOne, tvTypeTwo, ivCertificate, tvCertificateRequirement, l, n, tvSave);
    }
    // For example, with et_contact_number absent, id holds R.id.et_contact_number and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Returned only when ExceptionThrower3.fail comes back normally, so bind's result can be null
    // in that case.
    return null;
  }
}
