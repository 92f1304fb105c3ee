/*
 * Binds the activity_mine_add_wear_device tree: a LinearLayout root holding five TextViews, a
 * RecyclerView and a SecondaryHeaderView, all required. The inflate overloads build the tree
 * unattached and hand the root to bind. bind searches beneath the root for each ID in field order
 * and constructs the binding once all seven are found. The first ID not found is named in the
 * exception that ends the call.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_add_wear_device} 的视图绑定辅助类。
 */
public final class ActivityMineAddWearDeviceBinding implements ViewBinding {

    /**
     * Private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView searchStatusText;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final SecondaryHeaderView header;

    @NonNull
    public final TextView btnSearch;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView btnAdd;

    /**
     * Parameters follow field and lookup order. Five of them are TextViews, so a swapped pair
     * still compiles.
     */
    public ActivityMineAddWearDeviceBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvBrand,
            @NonNull TextView searchStatusText,
            @NonNull RecyclerView deviceList,
            @NonNull SecondaryHeaderView header,
            @NonNull TextView btnSearch,
            @NonNull TextView tvHelp,
            @NonNull TextView btnAdd
    ) {
        this.rootView = rootView;
        this.tvBrand = tvBrand;
        this.searchStatusText = searchStatusText;
        this.deviceList = deviceList;
        this.header = header;
        this.btnSearch = btnSearch;
        this.tvHelp = tvHelp;
        this.btnAdd = btnAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineAddWearDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the result detached and without layout params from the root's
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineAddWearDeviceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Not attached here, so the returned view is the layout root that bind expects; attaching
        // happens below through addView.
        View root = inflater.inflate(R.layout.activity_mine_add_wear_device, parent, false);
        // Passing true with a null parent calls addView on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineAddWearDeviceBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each search covers all descendants of the root at any depth, but not the root itself. If
        // the root is not a ViewGroup, every search returns null and R.id.tv_brand is reported.
        missingId = R.id.tv_brand;
        TextView tvBrand = ViewBindings.findChildViewById(rootView, missingId);
        if (tvBrand != null) {
            missingId = R.id.search_status_text;
            TextView searchStatusText = ViewBindings.findChildViewById(rootView, missingId);
            if (searchStatusText != null) {
                missingId = R.id.device_list;
                RecyclerView deviceList = ViewBindings.findChildViewById(rootView, missingId);
                if (deviceList != null) {
                    // The header is the fourth lookup here. If it is missing but tv_brand,
                    // search_status_text and device_list exist, missingId is R.id.header and the
                    // last three IDs are not searched.
                    missingId = R.id.header;
                    SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, missingId);
                    if (header != null) {
                        missingId = R.id.btn_search;
                        TextView btnSearch = ViewBindings.findChildViewById(rootView, missingId);
                        if (btnSearch != null) {
                            missingId = R.id.tv_help;
                            TextView tvHelp = ViewBindings.findChildViewById(rootView, missingId);
                            if (tvHelp != null) {
                                missingId = R.id.btn_add;
                                TextView btnAdd = ViewBindings.findChildViewById(rootView, missingId);
                                if (btnAdd != null) {
                                    // The cast requires a LinearLayout root; any other class
                                    // throws ClassCastException.
                                    return new ActivityMineAddWearDeviceBinding((LinearLayout) rootView, tvBrand, searchStatusText, deviceList, header, btnSearch, tvHelp, btnAdd);
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the lookup that returned null, turned here into its package:type/entry
        // name.
        String missingName = rootView.getResources().getResourceName(missingId);
        // Should ExceptionThrower3 return, the NullPointerException below carries the same
        // message, so bind cannot return normally without a binding.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
