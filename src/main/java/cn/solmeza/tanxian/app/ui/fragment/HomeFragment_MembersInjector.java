package cn.solmeza.tanxian.app.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Typed to HomeFragment; this class declares no fields or providers itself.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    @Override
    public void injectMembers(HomeFragment instance) {
        // no members to inject
    }
}
