package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the activity component. inject fills the fields of a
 * ChangeBindPhoneActivity.
 */
@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface ChangeBindPhoneActivity_GeneratedInjector {
    void inject(ChangeBindPhoneActivity changeBindPhoneActivity);
}
