package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.app.di.UserPreferenceStore
import cn.solmeza.tanxian.app.di.AppPreferenceStore
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the two PreferenceStore references the session is persisted in: the auth store (login
 * flag and tokens) and the profile store (user profile fields).
 */
@Singleton
class UserSessionLocalDataSource @Inject constructor(
    @AppPreferenceStore val authStore: PreferenceStore,
    @UserPreferenceStore val profileStore: PreferenceStore,
)
