package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Body is empty; it adds no members of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeSearchPoiActivity_MembersInjector implements MembersInjector<HomeSearchPoiActivity> {
    @Override
    public void injectMembers(HomeSearchPoiActivity instance) {
        // no members to inject
    }
}
