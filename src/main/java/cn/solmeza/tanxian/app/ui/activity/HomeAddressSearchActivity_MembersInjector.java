package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Body is empty; it adds no members of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeAddressSearchActivity_MembersInjector implements MembersInjector<HomeAddressSearchActivity> {
    @Override
    public void injectMembers(HomeAddressSearchActivity instance) {
        // no members to inject
    }
}
