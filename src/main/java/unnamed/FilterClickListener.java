/*
 * Click handler for HomeAdventureListActivity that chooses its action by mode. Mode 0 finishes the
 * activity. Mode 1 opens the area filter popup and any other mode opens the project filter popup.
 * Each popup gets fresh adapter items built from the activity's current list, the currently
 * selected key, a drawable or resource id, and a HomeAdventureListClickHandler that receives the
 * choice.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.solmeza.tanxian.app.data.model.HomeAdventureAreaBean;
import cn.solmeza.tanxian.app.data.model.HomeAdventureProjectItem;
import cn.solmeza.tanxian.app.databinding.ActivityHomeAdventureListBinding;
import cn.solmeza.tanxian.app.ui.activity.HomeAdventureListActivity;
import cn.solmeza.tanxian.app.ui.adapter.HomeAdventureFilterAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FilterClickListener implements View.OnClickListener
{
    public final int mode;
    public final HomeAdventureListActivity activity;

    public FilterClickListener(HomeAdventureListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickHandler) {
        switch (this.mode) {
            default: {
                final int default_FLAG3 = HomeAdventureListActivity.DEFAULT_FLAG;
                final HomeAdventureListActivity activity2 = this.activity;
                // Project popup: anchored under the project filter row and built from projectList,
                // with the selected project's id marked.
                final LinearLayout anchor2 = ((ActivityHomeAdventureListBinding)activity2.getBinding()).projectFilterLayout;
                final Iterable iterable2 = (Iterable)activity2.projectList;
                // The capacity hint is the list size when projectList is a Collection, otherwise
                // 10. Items keep the source order, one per project, built from id and text.
                final ArrayList<HomeAdventureFilterAdapter.Item> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (HomeAdventureProjectItem homeAdventureProjectItem : (Iterable<HomeAdventureProjectItem>)iterable2) {
                    list2.add(new HomeAdventureFilterAdapter.Item(homeAdventureProjectItem.getId(), homeAdventureProjectItem.getText()));
                }
                // selectedProject must be non-null, or this throws. An empty projectList still
                // opens the popup, with no items.
                activity2.showFilterPopup(anchor2, list2, activity2.selectedProject.getId(), 2131165739, new HomeAdventureListClickHandler(activity2, 4));
                break;
            }
            case 1: {
                final int default_FLAG2 = HomeAdventureListActivity.DEFAULT_FLAG;
                final HomeAdventureListActivity activity = this.activity;
                // Area popup: the same steps, using areaList, the area filter row and each area's
                // value and label.
                final LinearLayout anchor = ((ActivityHomeAdventureListBinding)activity.getBinding()).areaFilterLayout;
                final Iterable iterable = (Iterable)activity.areaList;
                final ArrayList<HomeAdventureFilterAdapter.Item> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (HomeAdventureAreaBean homeAdventureAreaBean : (Iterable<HomeAdventureAreaBean>)iterable) {
                    list.add(new HomeAdventureFilterAdapter.Item(homeAdventureAreaBean.getValue(), homeAdventureAreaBean.getLabel()));
                }
                // Handler code 0 is passed for areas, whereas the project branch passes 4.
                activity.showFilterPopup(anchor, list, activity.selectedArea.getValue(), 2131165682, new HomeAdventureListClickHandler(activity, 0));
                break;
            }
            case 0: {
                final int default_FLAG = HomeAdventureListActivity.DEFAULT_FLAG;
                // Mode 0 only closes the screen and builds no popup.
                this.activity.finish();
                break;
            }
        }
    }
}
