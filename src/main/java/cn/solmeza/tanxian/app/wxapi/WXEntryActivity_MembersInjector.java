package cn.solmeza.tanxian.app.wxapi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for WXEntryActivity; injectMembers leaves every field unchanged.
 */
@QualifierMetadata
@DaggerGenerated
public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {

    @Override
    public void injectMembers(WXEntryActivity instance) {
        // no members to inject
    }

}
