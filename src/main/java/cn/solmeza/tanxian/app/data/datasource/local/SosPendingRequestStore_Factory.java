package cn.solmeza.tanxian.app.data.datasource.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SosPendingRequestStore_Factory implements Factory<SosPendingRequestStore> {
    @Override // javax.inject.Provider
    public final SosPendingRequestStore get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
