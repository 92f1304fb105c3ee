/*
 * Binds the operation records layout: a header, four tab sub-bindings and a RecyclerView under a
 * LinearLayout root. The inflate overloads inflate the layout and hand its root to bind. bind
 * walks a nested chain of lookups in a fixed order, and each found tab view is wrapped at once by
 * ViewOperationRecordTabBinding.bind. If any lookup returns null, the chain unwinds, and the id
 * last stored names the absent view in the error message. bind never returns without a binding.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_operation_records} 的视图绑定辅助类。
 */
public final class ActivityOperationRecordsBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; the other children are public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView header;

    @NonNull
    public final ViewOperationRecordTabBinding tabVehicle;

    @NonNull
    public final ViewOperationRecordTabBinding tabMaterial;

    @NonNull
    public final ViewOperationRecordTabBinding tabOrganization;

    @NonNull
    public final ViewOperationRecordTabBinding tabPlan;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Parameter order differs from field order: rvList comes second and header last. Any caller,
     * bind included, must pass arguments in this order, since four of them share the same type and
     * a swap would compile silently.
     */
    public ActivityOperationRecordsBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView rvList,
            @NonNull ViewOperationRecordTabBinding tabVehicle,
            @NonNull ViewOperationRecordTabBinding tabMaterial,
            @NonNull ViewOperationRecordTabBinding tabOrganization,
            @NonNull ViewOperationRecordTabBinding tabPlan,
            @NonNull SecondaryHeaderView header
    ) {
        this.rootView = rootView;
        this.header = header;
        this.tabVehicle = tabVehicle;
        this.tabMaterial = tabMaterial;
        this.tabOrganization = tabOrganization;
        this.tabPlan = tabPlan;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOperationRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container LayoutParams and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOperationRecordsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the returned view is the layout root that bind expects; a
        // true attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_operation_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOperationRecordsBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is overwritten just before each lookup, so when a null check fails it already
        // holds that child's id.
        missingId = R.id.header;
        SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, missingId);
        if (header != null) {
            // ll_tabs must be present for bind to succeed, and its absence is reported like any
            // other, though it is not passed to the constructor.
            missingId = R.id.ll_tabs;
            LinearLayout llTabs = ViewBindings.findChildViewById(rootView, missingId);
            if (llTabs != null) {
                missingId = R.id.tab_vehicle;
                View tabVehicleView = ViewBindings.findChildViewById(rootView, missingId);
                if (tabVehicleView != null) {
                    // Each tab is bound before the next id is searched, so if a nested bind
                    // throws, the later tabs and the list are never looked up.
                    ViewOperationRecordTabBinding tabVehicle = ViewOperationRecordTabBinding.bind(tabVehicleView);
                    missingId = R.id.tab_material;
                    View tabMaterialView = ViewBindings.findChildViewById(rootView, missingId);
                    if (tabMaterialView != null) {
                        ViewOperationRecordTabBinding tabMaterial = ViewOperationRecordTabBinding.bind(tabMaterialView);
                        missingId = R.id.tab_organization;
                        View tabOrganizationView = ViewBindings.findChildViewById(rootView, missingId);
                        if (tabOrganizationView != null) {
                            ViewOperationRecordTabBinding tabOrganization = ViewOperationRecordTabBinding.bind(tabOrganizationView);
                            missingId = R.id.tab_plan;
                            View tabPlanView = ViewBindings.findChildViewById(rootView, missingId);
                            if (tabPlanView != null) {
                                ViewOperationRecordTabBinding tabPlan = ViewOperationRecordTabBinding.bind(tabPlanView);
                                missingId = R.id.rv_list;
                                RecyclerView rvList = ViewBindings.findChildViewById(rootView, missingId);
                                if (rvList != null) {
                                    // Reached only when all seven lookups succeed; the root cast
                                    // happens last, so a non-LinearLayout root raises
                                    // ClassCastException.
                                    return new ActivityOperationRecordsBinding((LinearLayout) rootView, rvList, tabVehicle, tabMaterial, tabOrganization, tabPlan, header);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with rv_list absent, missingId still holds R.id.rv_list and the name reads
        // package:id/rv_list.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // If throwWithMessage returns normally, this throw still keeps bind from ending without a
        // result.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
