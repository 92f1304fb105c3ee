/*
 * Routes three kinds of events from the discover screen to the fragment's navigator or view model.
 * The type code picks the event and decides how the untyped argument is cast. Type 0 opens the
 * detail page for a tapped community post, type 1 answers a paging request, and any other type
 * handles a link string. Every call returns Unit.
 */
package unnamed;

import cn.solmeza.tanxian.app.data.model.CommunityPostBean;
import cn.solmeza.tanxian.app.router.AppNavigator;
import cn.solmeza.tanxian.app.ui.fragment.DiscoverFragment;
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverViewModel;
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger;
import cn.solmeza.tanxian.baselib.ui.list.PageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DiscoverCallback implements Function1<Object, Unit> {
    /**
     * Must match the argument's runtime class: a post for 0, a PageRequest for 1, and a String or
     * null otherwise, or invoke throws ClassCastException.
     */
    public final int type;
    public final DiscoverFragment fragment;

    public DiscoverCallback(DiscoverFragment discoverFragment, int i) {
        this.type = i;
        this.fragment = discoverFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        DiscoverFragment discoverFragment = this.fragment;
        switch (i) {
            case 0:
                CommunityPostBean item = (CommunityPostBean) obj;
                discoverFragment.getAppNavigator().openCommunityDetail(discoverFragment.requireContext(), item.getId());
                break;
            case 1:
                PageRequest it = (PageRequest) obj;
                // A first load or refresh also reloads the community chrome before the page is
                // requested. A load-more only fetches the next page, so the chrome isn't reloaded
                // for each appended page.
                if (it.getTrigger() != PageLoadTrigger.LOAD_MORE) {
                    ((DiscoverViewModel) discoverFragment.getViewModel()).loadCommunityChrome();
                }
                ((DiscoverViewModel) discoverFragment.getViewModel()).requestCommunityPage(it);
                break;
            default:
                String str = (String) obj;
                // A null link is treated as empty, which fails the http check and falls through to
                // the login-dependent branch.
                if (str == null) {
                    str = "";
                }
                if (StringsKt.startsWith(str, "http", false)) {
                    discoverFragment.getAppNavigator().openWebView(discoverFragment.requireContext(), str, "", false);
                } else if (discoverFragment.getSessionManager().isLoggedIn()) {
                    discoverFragment.getAppNavigator().openLuckyDraw(discoverFragment.requireContext());
                } else {
                    discoverFragment.getAppNavigator().openLogin(discoverFragment.requireContext(), false);
                }
                break;
        }
        return unit;
    }
}
