package cn.solmeza.tanxian.app.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppApiBootstrap_Factory implements Factory<AppApiBootstrap> {
    @Override // javax.inject.Provider
    public final AppApiBootstrap get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
