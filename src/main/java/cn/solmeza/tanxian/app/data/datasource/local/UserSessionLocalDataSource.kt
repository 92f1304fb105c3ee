package cn.solmeza.tanxian.app.data.datasource.local

import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Takes two PreferenceStore references and declares no members.
 */
@Singleton
class UserSessionLocalDataSource @Inject constructor(
    private val sessionStore: PreferenceStore,
    private val userStore: PreferenceStore,
)
