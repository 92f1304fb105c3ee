/*
 * Acts as a Kotlin one-argument callback for the published-route list fragment. Kind 0 opens a
 * route's detail screen, and any other kind requests a page of routes. Opening builds an intent
 * from the fragment's context and the clicked route bean; paging passes the page request to the
 * fragment's view model. Both branches null-check their argument through getClass() and return
 * Unit.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmFragment;
import android.content.Context;

import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookPublishedRouteFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookMineRouteViewModel;
import cn.solmeza.tanxian.baselib.ui.list.PageRequest;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublishedRouteCallback implements Function1 {
    // Selects between opening a route and loading a page.
    public final int kind;
    public final RoadBookPublishedRouteFragment fragment;

    public PublishedRouteCallback(RoadBookPublishedRouteFragment roadBookPublishedRouteFragment, int kind) {
        this.kind = kind;
        this.fragment = roadBookPublishedRouteFragment;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        RoadBookPublishedRouteFragment roadBookPublishedRouteFragment = this.fragment;
        switch (kind) {
            case 0:
                RoadBookMineRouteBean roadBookMineRouteBean = (RoadBookMineRouteBean) value;
                roadBookMineRouteBean.getClass();
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context, so a click delivered after detach stops here.
                Context requireContext = roadBookPublishedRouteFragment.requireContext();
                requireContext.getClass();
                roadBookPublishedRouteFragment.startActivity(RoadBookRouteDetailActivity.Companion.createFromMineRoute(requireContext, roadBookMineRouteBean));
                return unit;
            default:
                PageRequest pageRequest = (PageRequest) value;
                pageRequest.getClass();
                ((RoadBookMineRouteViewModel) ((BaseVmFragment) roadBookPublishedRouteFragment).getViewModel()).requestMineRoutePage(0, pageRequest);
                return unit;
        }
    }
}
