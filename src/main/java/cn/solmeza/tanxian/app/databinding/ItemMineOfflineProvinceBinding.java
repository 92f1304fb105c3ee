/*
 * Binds one offline province item layout under a LinearLayout root. The root holds a province
 * title, an expand ImageView and a nested RecyclerView of cities. inflate creates the tree and
 * calls bind. bind checks four IDs in order and returns a binding only when all are present;
 * otherwise it throws naming the first missing one.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_mine_offline_province} 的视图绑定辅助类。
 */
public final class ItemMineOfflineProvinceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvProvince;

    @NonNull
    public final ImageView ivExpand;

    /**
     * The nested RecyclerView is only located here. The caller must give it a layout manager and
     * adapter before it shows any rows.
     */
    @NonNull
    public final RecyclerView rvCities;

    public ItemMineOfflineProvinceBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvProvince,
            @NonNull ImageView ivExpand,
            @NonNull RecyclerView rvCities
    ) {
        this.rootView = rootView;
        this.tvProvince = tvProvince;
        this.ivExpand = ivExpand;
        this.rvCities = rvCities;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineOfflineProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineOfflineProvinceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent shapes layout params only; attachment happens separately, and a non-null
        // parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mine_offline_province, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineOfflineProvinceBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // ll_province_row is checked first and must exist, so a layout lacking it fails here
        // before tv_province, iv_expand or rv_cities are looked up. For example, missingId would
        // then be R.id.ll_province_row.
        missingId = R.id.ll_province_row;
        LinearLayout llProvinceRow = ViewBindings.findChildViewById(rootView, missingId);
        if (llProvinceRow != null) {
            missingId = R.id.tv_province;
            TextView tvProvince = ViewBindings.findChildViewById(rootView, missingId);
            if (tvProvince != null) {
                missingId = R.id.iv_expand;
                ImageView ivExpand = ViewBindings.findChildViewById(rootView, missingId);
                if (ivExpand != null) {
                    missingId = R.id.rv_cities;
                    RecyclerView rvCities = ViewBindings.findChildViewById(rootView, missingId);
                    if (rvCities != null) {
                        // A root that is not a LinearLayout throws ClassCastException at this
                        // cast.
                        return new ItemMineOfflineProvinceBinding((LinearLayout) rootView, tvProvince, ivExpand, rvCities);
                    }
                }
            }
        }
        // Reached after any null lookup; the integer ID is resolved to its resource name for the
        // message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
