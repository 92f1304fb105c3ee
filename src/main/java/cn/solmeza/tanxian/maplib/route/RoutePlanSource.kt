package cn.solmeza.tanxian.maplib.route

/** PROVIDER: the SDK planned it; FALLBACK_ESTIMATE: straight-line estimate after an SDK failure; PREVIEW: the preview provider. */
enum class RoutePlanSource { PROVIDER, FALLBACK_ESTIMATE, PREVIEW }
