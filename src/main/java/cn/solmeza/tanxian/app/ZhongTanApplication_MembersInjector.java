package cn.solmeza.tanxian.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ZhongTanApplication_MembersInjector implements MembersInjector<ZhongTanApplication> {
}
