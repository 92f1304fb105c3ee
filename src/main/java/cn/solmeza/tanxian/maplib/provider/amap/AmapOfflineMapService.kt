/*
 * Adapts the AMap offline map SDK to the app's OfflineMapService, turning each SDK OfflineMapCity
 * into a MapOfflineRegion and caching those regions so that waiting, paused and failed states
 * persist between listings. Each city that passes through registerCity refreshes an identity
 * record and three lookup indexes, and resolveIdentity uses them to map a code or name from a
 * caller back to one city. Public operations and SDK callbacks run while holding this object's
 * monitor, update the cached region, and then push it to the listeners. A download requested
 * before the SDK has a download URL for its city is parked in pendingKeys and retried when the
 * client's download listener fires.
 */
package cn.solmeza.tanxian.maplib.provider.amap

import android.content.Context
import cn.solmeza.tanxian.maplib.offline.MapOfflineRegion
import cn.solmeza.tanxian.maplib.offline.OfflineDownloadState
import cn.solmeza.tanxian.maplib.offline.OfflineMapService
import com.amap.api.maps.AMapException
import com.amap.api.maps.offlinemap.OfflineMapCity
import com.amap.api.maps.offlinemap.OfflineMapManager
import java.util.concurrent.CopyOnWriteArraySet

internal class AmapOfflineMapService(
    context: Context,
) : OfflineMapService, OfflineMapManager.OfflineMapDownloadListener {
    /**
     * Only the application context is kept, so the client built from it does not retain the
     * caller's context.
     */
    private val context = context.applicationContext
    /**
     * Last known region per region code; it can override SDK data in mergeRegion, keeps active
     * entries the SDK no longer lists, and is the fallback result of getRegions.
     */
    private val regions = LinkedHashMap<String, MapOfflineRegion>()
    /**
     * Identity per region code (the cityKey result), replaced on every registerCity call for that
     * city.
     */
    private val identities = LinkedHashMap<String, AmapOfflineCityIdentity>()
    /**
     * These three indexes map a city name, SDK city code or adcode to the region code that keys
     * identities and regions; a later registration of the same value overwrites the earlier
     * target.
     */
    private val cityNameIndex = LinkedHashMap<String, String>()
    private val cityCodeIndex = LinkedHashMap<String, String>()
    private val adcodeIndex = LinkedHashMap<String, String>()
    /**
     * Region codes whose download was requested while no download URL was known; a successful
     * start or cancelDownload removes them.
     */
    private val pendingKeys = LinkedHashSet<String>()
    /**
     * The set ignores duplicate listeners, and notifyListeners iterates over a snapshot, so
     * listeners may be added or removed from other threads meanwhile.
     */
    private val listeners = CopyOnWriteArraySet<OfflineMapService.Listener>()

    /**
     * Built on first access, so no SDK client exists until a method or callback needs one; it
     * receives this service and refreshAndResumePendingDownloads as its download listener.
     */
    private val client by lazy {
        RealAmapOfflineMapClient(context, this).also { it.setDownloadListener(::refreshAndResumePendingDownloads) }
    }

    @Synchronized
    override fun getRegions(): List<MapOfflineRegion> {
        // Province lists are registered first because collectCities re-registers the same cities
        // from flat lists with a null province, and registerCity then keeps the province name
        // recorded here.
        refreshProvinces()
        // SDK cities become regions, and mergeRegion may swap in cached state; cached active
        // regions the SDK omits are appended; the result is sorted by province and then by name
        // and written back. If the SDK lists nothing and the cache has one FAILED region, the
        // result is that single region.
        return collectCities().map(::toRegion)
            .map(::mergeRegion)
            .toMutableList()
            .apply { addAll(mergeWithStored(this)) }
            .sortedWith(compareBy<MapOfflineRegion> { it.provinceName }.thenBy { it.name })
            .also { merged ->
                merged.forEach { regions[it.code] = it }
            }
            .ifEmpty { regions.values.toList() }
    }

    @Synchronized
    override fun getDownloadedRegions(): List<MapOfflineRegion> {
        refreshProvinces()
        // Filters the full merged listing, so a DOWNLOADED state that mergeRegion replaced with
        // cached state is excluded.
        return getRegions().filter { it.state == OfflineDownloadState.DOWNLOADED }
            .onEach { regions[it.code] = it }
    }

    @Synchronized
    override fun getActiveRegions(): List<MapOfflineRegion> {
        refreshProvinces()
        // distinctBy keeps the first entry per code, so a city the SDK reports as downloading wins
        // over a cached region with the same code. The result is not written back to the cache.
        return client.downloadingCities.map(::toRegion)
            .plus(regions.values.filter { it.isActive() })
            .distinctBy { it.code }
            .sortedWith(compareBy<MapOfflineRegion> { it.provinceName }.thenBy { it.name })
    }

    @Synchronized
    override fun startDownload(regionCode: String) {
        val identity = resolveIdentity(regionCode)
            ?: throw IllegalArgumentException("无法找到离线地图城市：$regionCode")
        // Captured before the download starts, so both outcomes below are copies of the state
        // before the start.
        val existingRegion = regionFor(identity)
        runCatching {
            startDownload(identity, allowDeferred = true)
        }.onFailure { throwable ->
            val failedRegion = existingRegion.copy(
                state = OfflineDownloadState.FAILED,
                errorMessage = failureMessage(identity, throwable),
            )
            regions[failedRegion.code] = failedRegion
            notifyListeners(failedRegion)
            throw IllegalStateException(failureMessage(identity, throwable), throwable)
        }.onSuccess {
            // WAITING is also set when the download was only parked in pendingKeys for lack of a
            // URL.
            val waitingRegion = existingRegion.copy(
                state = OfflineDownloadState.WAITING,
                progress = existingRegion.progress.coerceIn(0, 100),
                errorMessage = null,
            )
            regions[waitingRegion.code] = waitingRegion
            notifyListeners(waitingRegion)
        }
    }

    @Synchronized
    override fun pauseDownload(regionCode: String) {
        val identity = resolveIdentity(regionCode)
            ?: throw IllegalArgumentException("无法找到离线地图城市：$regionCode")
        val region = regionFor(identity)
        // The region becomes PAUSED immediately, without waiting for an SDK callback; a later
        // onDownload replaces it with the reported state. If pause throws, nothing is updated.
        client.pause()
        val updated = region.copy(
            state = OfflineDownloadState.PAUSED,
            errorMessage = null,
        )
        regions[updated.code] = updated
        notifyListeners(updated)
    }

    @Synchronized
    override fun cancelDownload(regionCode: String) {
        val identity = resolveIdentity(regionCode)
            ?: throw IllegalArgumentException("无法找到离线地图城市：$regionCode")
        val region = regionFor(identity)
        // Dropped from pending first, so the next refresh does not start the cancelled city again.
        pendingKeys.remove(identity.regionCode)
        client.stop()
        val updated = region.copy(
            state = OfflineDownloadState.NOT_DOWNLOADED,
            progress = 0,
            errorMessage = null,
        )
        regions[updated.code] = updated
        notifyListeners(updated)
    }

    @Synchronized
    override fun remove(regionCode: String) {
        val identity = resolveIdentity(regionCode)
            ?: throw IllegalArgumentException("无法找到离线地图城市：$regionCode")
        // The SDK removal is keyed by city name only. No state changes here; the cached region is
        // updated when onRemove arrives.
        val removeKey = identity.cityName.takeIf { it.isNotBlank() }
            ?: throw IllegalArgumentException("无法删除离线地图城市：${identity.regionCode}")
        client.remove(removeKey)
    }

    override fun addListener(listener: OfflineMapService.Listener) {
        // Replaces every registered listener with this one, whereas registerListener adds it to
        // those already present.
        listeners.clear()
        listeners += listener
    }

    override fun registerListener(listener: OfflineMapService.Listener) {
        listeners += listener
    }

    override fun removeListener(listener: OfflineMapService.Listener) {
        listeners -= listener
    }

    override fun onDownload(status: Int, completeCode: Int, downName: String?) {
        synchronized(this) {
            // Callbacks whose name is null, blank or unknown to findRegion are ignored.
            val existingRegion = findRegion(downName) ?: return

            val state = AmapOfflineMapStatusMapper.toDownloadState(status)
            // DOWNLOADED forces 100 and NOT_DOWNLOADED forces 0; otherwise completeCode is
            // clamped, and a value of 0 or less keeps the previous progress. Example: cached 35
            // with completeCode 0 gives 35, and completeCode 150 gives 100.
            val progress = when (state) {
                OfflineDownloadState.DOWNLOADED -> 100
                OfflineDownloadState.NOT_DOWNLOADED -> 0
                else -> completeCode.coerceIn(0, 100).takeIf { it > 0 } ?: existingRegion.progress
            }
            // Only FAILED carries a message, built from failureReason; any other state clears an
            // earlier error.
            val errorMessage = if (state == OfflineDownloadState.FAILED) {
                val label = (downName ?: existingRegion.name).ifBlank { "当前城市" }
                "$label 下载失败，${failureReason(status)}"
            } else {
                null
            }

            val updated = existingRegion.copy(
                state = state,
                progress = progress,
                errorMessage = errorMessage,
            )
            regions[updated.code] = updated
            notifyListeners(updated)
        }
    }

    override fun onCheckUpdate(hasNewVersion: Boolean, newVersionName: String?) = Unit

    override fun onRemove(success: Boolean, name: String?, describe: String?) {
        synchronized(this) {
            val existingRegion = findRegion(name) ?: return
            // Success resets the region to NOT_DOWNLOADED at 0. Failure marks it FAILED, keeps its
            // progress, and uses describe unless it is null or blank, in which case a fixed
            // message with the region name is used.
            val updated = existingRegion.copy(
                state = if (success) OfflineDownloadState.NOT_DOWNLOADED else OfflineDownloadState.FAILED,
                progress = if (success) 0 else existingRegion.progress,
                errorMessage = if (success) null else describe?.ifBlank { null } ?: "离线地图删除失败：${existingRegion.name}",
            )
            regions[updated.code] = updated
            notifyListeners(updated)
        }
    }

    // Replays every region to the listeners and retries the downloads still waiting for a URL.
    private fun refreshAndResumePendingDownloads() {
        synchronized(this) {
            // getRegions re-reads the SDK lists first, which re-registers cities and records any
            // download URL that has become available before the retries below.
            getRegions().forEach { notifyListeners(it) }
            // Iterates over a copy because startDownload and the failure branch both modify
            // pendingKeys. With allowDeferred false, a city still lacking a URL throws, so it is
            // retried once and then marked FAILED. Codes that no longer resolve stay pending.
            pendingKeys.toList().forEach { regionCode ->
                val regionIdentity = resolveIdentity(regionCode) ?: return@forEach
                runCatching {
                    startDownload(regionIdentity, allowDeferred = false)
                }.onFailure { throwable ->
                    val failedRegion = regionFor(regionIdentity).copy(
                        state = OfflineDownloadState.FAILED,
                        errorMessage = failureMessage(regionIdentity, throwable),
                    )
                    regions[failedRegion.code] = failedRegion
                    pendingKeys.remove(regionIdentity.regionCode)
                    notifyListeners(failedRegion)
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // Helper methods
    // ------------------------------------------------------------------

    private fun collectCities(): List<OfflineMapCity> {
        // Province lists come first and distinctBy keeps the first occurrence per key, so a city
        // listed in several sources is represented by its province-list entry. Cities with no
        // code, adcode or name share the empty key, and only the first of them survives.
        val provinceCities = client.allCities.flatMap { province ->
            (province.cityList ?: emptyList()).onEach { city ->
                registerCity(city, province.provinceName)
            }
        }
        val flatCities = client.cities.onEach { city -> registerCity(city, null) }
        val downloadingCities = client.downloadingCities.onEach { city -> registerCity(city, null) }
        val downloadedCities = client.downloadedCities.onEach { city -> registerCity(city, null) }
        return (provinceCities + flatCities + downloadingCities + downloadedCities)
            .distinctBy { city -> cityKey(city).ifBlank { city.city ?: "" } }
    }

    /**
     * Only updates identities and indexes; nothing is returned or cached as a region.
     */
    private fun refreshProvinces() {
        client.allCities.forEach { province ->
            (province.cityList ?: emptyList()).forEach { city ->
                registerCity(city, province.provinceName)
            }
        }
    }

    private fun mergeWithStored(fetchedRegions: List<MapOfflineRegion>): List<MapOfflineRegion> {
        val fetchedCodes = fetchedRegions.map { it.code }.toHashSet()
        // Keeps cached regions the SDK no longer lists but that are still active (including
        // FAILED), so they stay visible in listings.
        return regions.values
            .filter { stored -> stored.code !in fetchedCodes && stored.isActive() }
    }

    private fun findRegion(regionCode: String?): MapOfflineRegion? {
        val key = regionCode.orEmpty()
        if (key.isBlank()) {
            return null
        }

        // An SDK match by name is converted fresh, which takes priority over any cached state.
        client.findCityByName(key)?.let { return toRegion(it) }

        // The scan over cached region names covers names that only cached regions know; a cached
        // region then takes priority over an SDK lookup by code.
        val lookupKey = cityNameIndex[key] ?: regions.values.firstOrNull { it.name == key }?.code
        if (lookupKey != null) {
            regions[lookupKey]?.let { return it }
            client.findCity(lookupKey)?.let { return toRegion(it) }
        }

        return null
    }

    private fun resolveIdentity(regionCode: String): AmapOfflineCityIdentity? {
        // Cheap map lookups come first, then single SDK queries by code and by name, and only then
        // a full rescan of every SDK list followed by the lookups again. The name index is
        // consulted only after the rescan.
        identities[regionCode]?.let { return it }
        cityCodeIndex[regionCode]?.let { identities[it]?.let { return it } }
        adcodeIndex[regionCode]?.let { identities[it]?.let { return it } }

        client.findCity(regionCode)?.let { return registerCity(it, null) }
        client.findCityByName(regionCode)?.let { return registerCity(it, null) }

        collectCities().forEach { city -> registerCity(city, null) }

        identities[regionCode]?.let { return it }
        cityCodeIndex[regionCode]?.let { identities[it]?.let { return it } }
        adcodeIndex[regionCode]?.let { identities[it]?.let { return it } }
        cityNameIndex[regionCode]?.let { identities[it]?.let { return it } }

        return null
    }

    private fun regionFor(identity: AmapOfflineCityIdentity): MapOfflineRegion {
        val sdkCityCode = identity.sdkCityCode
        val key = identity.regionCode
        val cityName = identity.cityName
        // A live SDK city is preferred, looked up by SDK code and then by name; otherwise the
        // cached region is used, or a new region named by the city name or, if that is blank, the
        // key.
        val city = sdkCityCode.takeIf { it.isNotBlank() }?.let { client.findCity(it) }
            ?: cityName.takeIf { it.isNotBlank() }?.let { client.findCityByName(it) }

        if (city != null) {
            return toRegion(city)
        }
        return regions[key] ?: MapOfflineRegion(
            code = key,
            name = cityName.ifBlank { key },
            provinceName = identity.provinceName,
        )
    }

    private fun mergeRegion(region: MapOfflineRegion): MapOfflineRegion {
        val storedRegion = regions[region.code]

        if (storedRegion != null) {
            // The cache wins in two cases. In the first, the SDK reports NOT_DOWNLOADED while the
            // cached region is active, for example WAITING right after startDownload. In the
            // second, the SDK reports DOWNLOADED while the cache holds NOT_DOWNLOADED at 0, as
            // after a cancel or a successful removal. Only the names are refreshed from the SDK.
            if (region.state == OfflineDownloadState.NOT_DOWNLOADED && storedRegion.isActive()) {
                return storedRegion.copy(
                    name = region.name,
                    provinceName = region.provinceName,
                )
            }
            if (region.state == OfflineDownloadState.DOWNLOADED &&
                storedRegion.state == OfflineDownloadState.NOT_DOWNLOADED &&
                storedRegion.progress == 0
            ) {
                return storedRegion.copy(
                    name = region.name,
                    provinceName = region.provinceName,
                )
            }
        }
        return region
    }

    private fun MapOfflineRegion.isActive(): Boolean {
        // FAILED and PAUSED count as active, so mergeWithStored keeps such regions and
        // getActiveRegions lists them.
        return state in listOf(
            OfflineDownloadState.DOWNLOADING,
            OfflineDownloadState.WAITING,
            OfflineDownloadState.UNZIPPING,
            OfflineDownloadState.PAUSED,
            OfflineDownloadState.FAILED,
        )
    }

    private fun startDownload(identity: AmapOfflineCityIdentity, allowDeferred: Boolean) {
        val sdkCityCode = identity.sdkCityCode
        // The city is looked up again so the identity is re-registered with the SDK's current URL;
        // passing the identity's province keeps its province name.
        val city = sdkCityCode.takeIf { it.isNotBlank() }?.let { client.findCity(it) }
            ?: identity.cityName.takeIf { it.isNotBlank() }?.let { client.findCityByName(it) }
        val registeredIdentity = city?.let { registerCity(it, identity.provinceName) } ?: identity
        val regionCode = registeredIdentity.regionCode
        val cityName = registeredIdentity.cityName
        val sdkCityCode2 = registeredIdentity.sdkCityCode
        // Without a download URL the city is kept pending and retried on the next refresh.
        if (registeredIdentity.downloadUrl.isBlank()) {
            // The update request is issued before the deferral decision, so the retry path also
            // asks the SDK to refresh the city once more before throwing.
            when {
                sdkCityCode2.isNotBlank() -> client.updateCityByCode(sdkCityCode2)
                cityName.isNotBlank() -> client.updateCityByName(cityName)
            }
            if (!allowDeferred) {
                throw AMapException("不可写入异常")
            }
            pendingKeys += regionCode
            return
        }
        // SDK code is preferred over city name; with neither, the call throws and the public
        // startDownload marks the region FAILED.
        pendingKeys -= regionCode
        when {
            sdkCityCode2.isNotBlank() -> client.downloadByCityCode(sdkCityCode2)
            cityName.isNotBlank() -> client.downloadByCityName(cityName)
            else -> throw AMapException("无效的参数 - IllegalArgumentException")
        }
    }

    private fun toRegion(city: OfflineMapCity): MapOfflineRegion {
        // Registers the city on every conversion, so listing regions also refreshes identities and
        // indexes.
        val identity = registerCity(city, null)
        val regionCode = identity.regionCode
        val state = run {
            val sdkStatus = city.state
            city.getcompleteCode()
            AmapOfflineMapStatusMapper.toDownloadState(sdkStatus)
        }
        val existingRegion = regions[regionCode]
        // The error message is carried over from the cache only while the state is FAILED.
        val progress = recentPercent(regionCode, state, city.getcompleteCode())
        return MapOfflineRegion(
            code = regionCode,
            name = identity.cityName.ifBlank { regionCode },
            provinceName = identity.provinceName,
            state = state,
            progress = progress,
            errorMessage = existingRegion?.errorMessage.takeIf { state == OfflineDownloadState.FAILED },
        )
    }

    /**
     * In intermediate states progress does not move backwards: cached 60 with SDK 40 while
     * DOWNLOADING gives 60.
     */
    private fun recentPercent(regionCode: String, progressState: OfflineDownloadState, completeCode: Int): Int {
        val cached = regions[regionCode]?.progress ?: 0
        val fetched = completeCode.coerceIn(0, 100)
        return when (progressState) {
            OfflineDownloadState.DOWNLOADED -> 100
            OfflineDownloadState.NOT_DOWNLOADED -> 0
            else -> maxOf(cached, fetched)
        }
    }

    /**
     * Unknown statuses produce a generic message that contains the number.
     */
    private fun failureReason(status: Int): String = when (status) {
        -1 -> "SDK 下载任务失败"
        1002 -> "SDK 启动下载任务失败"
        101 -> "网络连接不可用或离线地图服务器不可达"
        102 -> "高德 SDK 鉴权或服务异常，请检查 API Key、包名和签名"
        103 -> "离线地图存储目录不可写或空间不足"
        else -> "SDK 返回失败状态：$status"
    }

    private fun registerCity(
        city: OfflineMapCity,
        provinceName: String?,
    ): AmapOfflineCityIdentity {
        val regionCode = cityKey(city)
        val cityName = city.city ?: ""
        val previous = identities[regionCode]
        val code = city.code ?: ""
        val adcode = city.adcode ?: ""
        // A null province keeps the earlier province name, and a blank SDK URL keeps the earlier
        // URL, so partial SDK listings do not erase known values.
        val identity = AmapOfflineCityIdentity(
            regionCode = regionCode,
            sdkCityCode = code,
            cityName = cityName,
            adcode = adcode,
            provinceName = provinceName ?: previous?.provinceName,
            downloadUrl = city.url.orEmpty().ifBlank { previous?.downloadUrl ?: "" },
        )

        identities[regionCode] = identity
        // Only non-blank values are indexed; entries for values a city no longer has stay in the
        // indexes.
        if (code.isNotBlank()) {
            cityCodeIndex[code] = regionCode
        }
        if (adcode.isNotBlank()) {
            adcodeIndex[adcode] = regionCode
        }
        if (cityName.isNotBlank()) {
            cityNameIndex[cityName] = regionCode
        }

        return identity
    }

    /**
     * Every caller holds this object's monitor, so listener callbacks run inside the lock.
     */
    private fun notifyListeners(region: MapOfflineRegion) {
        listeners.forEach { listener ->
            listener.onRegionUpdated(region)
        }
    }

    private companion object {
        // City code first, then adcode, then the city name.
        fun cityKey(city: OfflineMapCity): String {
            city.code?.ifBlank { null }?.let { return it }
            return city.adcode?.ifBlank { null } ?: city.city ?: ""
        }

        fun failureMessage(identity: AmapOfflineCityIdentity, throwable: Throwable): String {
            val name = identity.cityName.ifBlank { identity.regionCode }
            // For AMapException its errorMessage is tried first, then the message, then the class
            // name; the result names the city (or region code) along with its region code.
            val reason = if (throwable is AMapException) {
                throwable.errorMessage.orEmpty()
                    .ifBlank { throwable.message.orEmpty() }
                    .ifBlank { throwable.javaClass.simpleName }
            } else {
                throwable.message.orEmpty().ifBlank { throwable.javaClass.simpleName }
            }
            return "离线地图下载失败：$name(${identity.regionCode})，$reason"
        }
    }
}
