package cn.solmeza.tanxian.app.data.datasource.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeLocalDataSource_Factory implements Factory<HomeLocalDataSource> {
    @Override // javax.inject.Provider
    public final HomeLocalDataSource get() {
        // Every call builds a new HomeLocalDataSource; this factory keeps nothing between calls.
        return new HomeLocalDataSource();
    }

    public static final class InstanceHolder {
    }
}
