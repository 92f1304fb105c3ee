package cn.solmeza.tanxian.app.data.datasource.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashLocalDataSource_Factory implements Factory<SplashLocalDataSource> {
    @Override // javax.inject.Provider
    public final SplashLocalDataSource get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
