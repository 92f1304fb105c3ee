package cn.solmeza.tanxian.app.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for GetuiPushPayloadParser, holding no dependency providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetuiPushPayloadParser_Factory implements Factory<GetuiPushPayloadParser> {
  @Override
  public GetuiPushPayloadParser get() {
    throw null;
  }
}
