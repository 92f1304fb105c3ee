/*
 * Reacts to choices on the adventure list screen, with kind choosing the action. Kind 0, and any
 * kind above 3, looks up a filter item's id in the activity's area or project list; when a
 * different entry is found, it stores that entry and refreshes the labels and the list. Kind 1
 * opens the detail screen for an item's id. Kinds 2 and 3 convert an item to a POI selection and
 * open multi-route planning only when it has a valid location. Each kind returns Unit.
 */
package unnamed;

import android.content.Intent;

import cn.solmeza.tanxian.app.data.model.HomeAdventureAreaBean;
import cn.solmeza.tanxian.app.data.model.HomeAdventureItemBean;
import cn.solmeza.tanxian.app.data.model.HomeAdventureProjectItem;
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection;
import cn.solmeza.tanxian.app.ui.activity.HomeAdventureDetailActivity;
import cn.solmeza.tanxian.app.ui.activity.HomeAdventureListActivity;
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity;
import cn.solmeza.tanxian.app.ui.adapter.HomeAdventureFilterAdapter;

import java.text.SimpleDateFormat;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeAdventureListClickHandler implements Function1 {
    public final HomeAdventureListActivity activity;
    public final int kind;

    public HomeAdventureListClickHandler(HomeAdventureListActivity homeAdventureListActivity, int i) {
        this.kind = i;
        this.activity = homeAdventureListActivity;
    }

    @Override
    public final Object invoke(final Object obj) {
        Object match;
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        final HomeAdventureListActivity activity = this.activity;
        switch (kind) {
            case 0: {
                HomeAdventureFilterAdapter.Item areaFilter = (HomeAdventureFilterAdapter.Item) obj;
                int flag = HomeAdventureListActivity.DEFAULT_FLAG;
                // Linear search for the first area whose getValue equals the filter id; later
                // duplicates are never reached, and no match leaves match null.
                Iterator<?> areaIterator = activity.areaList.iterator();
                while (true) {
                    if (!areaIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = areaIterator.next();
                    if (((HomeAdventureAreaBean) match).getValue() == areaFilter.id) {
                        break;
                    }
                }
                final HomeAdventureAreaBean bean = (HomeAdventureAreaBean) match;
                // An unknown id, or the area already selected, changes nothing; selectedArea must
                // be non-null here because getValue is called on it.
                if (bean != null && activity.selectedArea.getValue() != bean.getValue()) {
                    // The new area is stored before updateFilterLabels and refreshList, so both
                    // read it.
                    activity.selectedArea = bean;
                    activity.updateFilterLabels();
                    activity.refreshList();
                }
                return unit;
            }
            case 1: {
                HomeAdventureItemBean detailBean = (HomeAdventureItemBean) obj;
                int flag = HomeAdventureListActivity.DEFAULT_FLAG;
                int id = detailBean.getId();
                SimpleDateFormat dateFormat = HomeAdventureDetailActivity.DATE_FORMAT;
                // The detail screen receives the item id under the extra
                // "home_adventure_detail_id".
                Intent intent = new Intent(activity, HomeAdventureDetailActivity.class).putExtra("home_adventure_detail_id", id);
                activity.startActivity(intent);
                return unit;
            }
            case 2: {
                HomeAdventureItemBean routeBean = (HomeAdventureItemBean) obj;
                int flag = HomeAdventureListActivity.DEFAULT_FLAG;
                // Kinds 2 and 3 differ only in the argument to toPoiSelection: true here, false in
                // kind 3.
                final HomeSearchPoiSelection searchPoiSelection = routeBean.toPoiSelection(true);
                // Without a valid location the user sees a toast from a string resource and no
                // screen opens.
                if (!searchPoiSelection.hasValidLocation()) {
                    String string = activity.getString(2131952010);
                    activity.showToast(string);
                } else {
                    activity.startActivity(HomeMultiRouteActivity.Companion.a(activity, searchPoiSelection));
                }
                return unit;
            }
            case 3: {
                HomeAdventureItemBean routeBean = (HomeAdventureItemBean) obj;
                int flag = HomeAdventureListActivity.DEFAULT_FLAG;
                final HomeSearchPoiSelection searchPoiSelection = routeBean.toPoiSelection(false);
                if (!searchPoiSelection.hasValidLocation()) {
                    String string = activity.getString(2131952010);
                    activity.showToast(string);
                } else {
                    activity.startActivity(HomeMultiRouteActivity.Companion.a(activity, searchPoiSelection));
                }
                return unit;
            }
            default: {
                HomeAdventureFilterAdapter.Item projectFilter = (HomeAdventureFilterAdapter.Item) obj;
                int flag = HomeAdventureListActivity.DEFAULT_FLAG;
                // The same search as kind 0, but over projectList and comparing getId with the
                // filter id.
                Iterator<?> projectIterator = activity.projectList.iterator();
                while (true) {
                    if (!projectIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = projectIterator.next();
                    if (((HomeAdventureProjectItem) match).getId() == projectFilter.id) {
                        break;
                    }
                }
                final HomeAdventureProjectItem item = (HomeAdventureProjectItem) match;
                // As with areas, the found project must differ by id from a non-null current
                // selection before the list is refreshed.
                if (item != null && activity.selectedProject.getId() != item.getId()) {
                    activity.selectedProject = item;
                    activity.updateFilterLabels();
                    activity.refreshList();
                }
                return unit;
            }
        }
    }
}
