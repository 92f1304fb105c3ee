/*
 * Wraps a map service payload with a success flag, its source and error details, so callers can
 * tell provider data from fallback data. The two factory methods are the usual way to build it,
 * and degraded is derived from the other fields unless it is passed explicitly.
 */
package cn.solmeza.tanxian.maplib.geo

/**
 * degraded defaults to true when success is false or the source is not PROVIDER; for example,
 * success=false with FALLBACK gives degraded=true.
 */
public data class MapServiceResult<T>(
    val data: T?,
    val success: Boolean,
    val source: MapServiceResultSource,
    val errorCode: Int? = null,
    val message: String = "",
    val degraded: Boolean = !success || source != MapServiceResultSource.PROVIDER
) {
    public companion object {
        /**
         * Marks data as a successful PROVIDER result with no error code and an empty message, so
         * degraded is false; a null data still counts as success.
         */
        public fun <T> fromProvider(data: T?): MapServiceResult<T> {
            return MapServiceResult(
                data = data,
                success = true,
                source = MapServiceResultSource.PROVIDER,
            )
        }

        /**
         * Builds a failed FALLBACK result that keeps the given data, an optional code and a
         * required message; degraded becomes true by default.
         */
        public fun <T> fromFallback(
            data: T?,
            errorCode: Int? = null,
            message: String,
        ): MapServiceResult<T> {
            return MapServiceResult(
                data = data,
                success = false,
                source = MapServiceResultSource.FALLBACK,
                errorCode = errorCode,
                message = message,
            )
        }
    }
}
