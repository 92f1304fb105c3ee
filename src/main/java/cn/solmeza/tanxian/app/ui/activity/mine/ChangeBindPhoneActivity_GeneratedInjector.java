/*
 * Hilt entry point installed in the activity component. Casting that component to this interface
 * and calling inject fills ChangeBindPhoneActivity's injected fields.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ChangeBindPhoneActivity.class
)
public interface ChangeBindPhoneActivity_GeneratedInjector {
    void inject(ChangeBindPhoneActivity changeBindPhoneActivity);
}
