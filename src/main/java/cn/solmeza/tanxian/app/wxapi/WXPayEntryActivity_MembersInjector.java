package cn.solmeza.tanxian.app.wxapi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for WXPayEntryActivity; injectMembers leaves every field unchanged.
 */
@QualifierMetadata
@DaggerGenerated
public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {

    @Override
    public void injectMembers(WXPayEntryActivity instance) {
        // no members to inject
    }

}
