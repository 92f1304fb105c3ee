package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ChangeBindPhoneActivity. Its body declares no fields or providers.
 */
@QualifierMetadata
@DaggerGenerated
public final class ChangeBindPhoneActivity_MembersInjector implements MembersInjector<ChangeBindPhoneActivity> {
}
