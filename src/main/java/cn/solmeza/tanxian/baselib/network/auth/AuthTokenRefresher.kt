package cn.solmeza.tanxian.baselib.network.auth

/**
 * Interface for token refreshing logic.
 */
interface AuthTokenRefresher
