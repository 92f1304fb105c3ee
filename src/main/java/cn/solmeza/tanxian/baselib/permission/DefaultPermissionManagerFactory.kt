/*
 * Builds a DefaultPermissionManager for a given context provider, calling requesterProvider once
 * per create; every manager shares the same rationaleChecker.
 */
package cn.solmeza.tanxian.baselib.permission

import android.content.Context

class DefaultPermissionManagerFactory(
    private val requesterProvider: () -> PermissionRequester,
    private val rationaleChecker: (String) -> Boolean,
) : PermissionManagerFactory {

    fun create(
        contextProvider: () -> Context,
        ): PermissionManager {
        val requester = requesterProvider()

        return DefaultPermissionManager(
            contextProvider = contextProvider,
            requester = requester,
            rationaleChecker = rationaleChecker,
        )
    }
}
