package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Body is empty; it adds no members of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeMultiRouteActivity_MembersInjector implements MembersInjector<HomeMultiRouteActivity> {
    @Override
    public void injectMembers(HomeMultiRouteActivity instance) {
        // no members to inject
    }
}
