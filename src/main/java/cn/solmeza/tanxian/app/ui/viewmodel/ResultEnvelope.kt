package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * Carries one request's data (null when the request failed with a message) so parallel loads can
 * be combined after all of them return.
 */
class ResultEnvelope<T>(val data: T)
