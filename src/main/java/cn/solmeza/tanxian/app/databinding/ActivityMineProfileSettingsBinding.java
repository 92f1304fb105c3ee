/*
 * Binds the profile settings layout. It exposes the header, each setting row container, and the
 * texts, image and switch inside those rows. Unlike the nested-lookup bindings, bind walks an id
 * array in a loop, keeps each found view in a parallel array, and throws on the first id that is
 * absent. The private constructor is reached only through bind, and the inflate overloads build
 * the tree before calling it.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

/**
 * View binding of {@code R.layout.activity_mine_profile_settings}: the profile settings rows.
 */
public final class ActivityMineProfileSettingsBinding implements ViewBinding {
    /**
     * Set from bind's argument after a cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView header;

    @NonNull
    public final LinearLayout avatarRow;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout nicknameRow;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvUid;

    @NonNull
    public final LinearLayout markRow;

    @NonNull
    public final TextView tvMark;

    @NonNull
    public final LinearLayout authRow;

    @NonNull
    public final TextView tvAuthStatus;

    @NonNull
    public final LinearLayout recommendRow;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final LinearLayout phoneRow;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final LinearLayout contactRow;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final LinearLayout genderRow;

    @NonNull
    public final SwitchCompat swGenderPrivacy;

    @NonNull
    public final LinearLayout miniProgramRow;

    /**
     * Private, so every instance comes from bind and every field has passed the null check there.
     */
    private ActivityMineProfileSettingsBinding(@NonNull LinearLayout rootView, @NonNull SecondaryHeaderView header, @NonNull LinearLayout avatarRow, @NonNull ImageView ivAvatar, @NonNull LinearLayout nicknameRow, @NonNull TextView tvNickname, @NonNull TextView tvUid, @NonNull LinearLayout markRow, @NonNull TextView tvMark, @NonNull LinearLayout authRow, @NonNull TextView tvAuthStatus, @NonNull LinearLayout recommendRow, @NonNull TextView tvRecommend, @NonNull LinearLayout phoneRow, @NonNull TextView tvPhone, @NonNull LinearLayout contactRow, @NonNull TextView tvContact, @NonNull LinearLayout genderRow, @NonNull SwitchCompat swGenderPrivacy, @NonNull LinearLayout miniProgramRow) {
        this.rootView = rootView;
        this.header = header;
        this.avatarRow = avatarRow;
        this.ivAvatar = ivAvatar;
        this.nicknameRow = nicknameRow;
        this.tvNickname = tvNickname;
        this.tvUid = tvUid;
        this.markRow = markRow;
        this.tvMark = tvMark;
        this.authRow = authRow;
        this.tvAuthStatus = tvAuthStatus;
        this.recommendRow = recommendRow;
        this.tvRecommend = tvRecommend;
        this.phoneRow = phoneRow;
        this.tvPhone = tvPhone;
        this.contactRow = contactRow;
        this.tvContact = tvContact;
        this.genderRow = genderRow;
        this.swGenderPrivacy = swGenderPrivacy;
        this.miniProgramRow = miniProgramRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineProfileSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and attaches by hand only when asked. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_profile_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineProfileSettingsBinding bind(@NonNull View rootView) {
        // The ids are looked up in layout order; the first absent one is named in the error.
        int[] ids = {R.id.header, R.id.avatarRow, R.id.ivAvatar, R.id.nicknameRow, R.id.tvNickname, R.id.tvUid, R.id.markRow, R.id.tvMark, R.id.authRow, R.id.tvAuthStatus, R.id.recommendRow, R.id.tvRecommend, R.id.phoneRow, R.id.tvPhone, R.id.contactRow, R.id.tvContact, R.id.genderRow, R.id.swGenderPrivacy, R.id.miniProgramRow};
        // found[i] lines up with ids[i]. The constructor call below reads the array by position,
        // so reordering or inserting an id must be mirrored in those indices and casts.
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Lookups run one id at a time, so once one fails, later ids are never searched.
            found[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (found[i] == null) {
                // Example: if tvUid, at index 5, is absent, indices 0 to 4 are filled and the loop
                // throws at i = 5 with the resource name of R.id.tvUid.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast from View happens only here. A child that has the right id but the wrong class
        // passes the loop and throws a ClassCastException at this point. Index 17 is the only
        // SwitchCompat and index 2 the only ImageView.
        return new ActivityMineProfileSettingsBinding((LinearLayout) rootView, (SecondaryHeaderView) found[0], (LinearLayout) found[1], (ImageView) found[2], (LinearLayout) found[3], (TextView) found[4], (TextView) found[5], (LinearLayout) found[6], (TextView) found[7], (LinearLayout) found[8], (TextView) found[9], (LinearLayout) found[10], (TextView) found[11], (LinearLayout) found[12], (TextView) found[13], (LinearLayout) found[14], (TextView) found[15], (LinearLayout) found[16], (SwitchCompat) found[17], (LinearLayout) found[18]);
    }
}
