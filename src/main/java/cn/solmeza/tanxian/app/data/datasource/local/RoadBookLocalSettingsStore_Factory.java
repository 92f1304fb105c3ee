package cn.solmeza.tanxian.app.data.datasource.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoadBookLocalSettingsStore_Factory implements Factory<RoadBookLocalSettingsStore> {
    @Override // javax.inject.Provider
    public final RoadBookLocalSettingsStore get() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
