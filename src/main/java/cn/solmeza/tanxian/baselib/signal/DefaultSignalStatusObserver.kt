/*
 * Produces signal-strength snapshots for display by combining the connectivity observer's network
 * state with Wi-Fi RSSI and per-subscription telephony readings. getCurrentSnapshot does a
 * one-shot read, while signalFlow emits an initial value, re-evaluates on every connectivity
 * change, and, while the network is cellular and READ_PHONE_STATE is granted, registers
 * signal-strength listeners for each known subscription. Listener callbacks store a snapshot per
 * subscription in a cache local to that flow collection and emit whatever
 * SignalLevelMapper.chooseSnapshot picks from the cache. All listeners and cached values are
 * released when the flow's collector closes.
 */
package cn.solmeza.tanxian.baselib.signal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkSnapshot
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkType

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class DefaultSignalStatusObserver(
    context: Context,
    private val connectivityObserver: NetworkConnectivityObserver,
) : SignalStatusObserver {

    /**
     * The application context is kept so the observer does not retain the caller's shorter-lived
     * context.
     */
    private val context = context.applicationContext
    /**
     * The safe casts leave these managers null if a service is absent; later reads then produce
     * unknown or fallback levels instead of throwing.
     */
    private val wifiManager = this.context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    private val telephonyManager = this.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    private val subscriptionManager = this.context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager

    /**
     * Reads the current signal directly without registering any listener; for cellular it queries
     * each subscription's current signal strength.
     */
    override fun getCurrentSnapshot(): SignalSnapshot =
        networkSnapshot.toSignalSnapshot()

    /**
     * Each access builds a new callbackFlow, so every collector gets its own listeners and
     * subscription cache.
     */
    override val signalFlow: Flow<SignalSnapshot>
        get() = callbackFlow<SignalSnapshot> {
            // Keyed by subscription id and shared by the connectivity collector and the listener
            // callbacks created in updateRegistrations.
            val cellularSnapshots = LinkedHashMap<Int, SignalSnapshot>()
            val registrations = mutableListOf<CellularRegistration>()
            val initialSnapshot = networkSnapshot
            // Holds the subscription ids returned by the last update; an empty list means no
            // listener is active, so a later update with any ids registers again.
            var registeredSubscriptionIds = updateRegistrations(
                registrations = registrations,
                cellularSnapshots = cellularSnapshots,
                scope = this,
                snapshot = initialSnapshot,
                currentRegistrations = emptyList(),
            )

            // Listener callbacks may not have fired yet, so the cache can still be empty here; if
            // chooseSnapshot returns null, the code falls back to a direct read via
            // toSignalSnapshot.
            val initialCellularSnapshot = SignalLevelMapper.chooseSnapshot(
                snapshots = cellularSnapshots.values.toList(),
                activeDataSubscriptionId = getActiveDataSubscriptionId(),
                defaultDataSubscriptionId = getDefaultDataSubscriptionId(),
            )
            if (initialSnapshot.type == NetworkType.CELLULAR && initialCellularSnapshot != null) {
                trySend(initialCellularSnapshot)
            } else {
                trySend(initialSnapshot.toSignalSnapshot())
            }

            // Launched in the producer scope so that closing the flow also stops it; each distinct
            // connectivity snapshot first updates the listeners and then emits.
            val connectivityJob = launch {
                connectivityObserver.observe()
                    .distinctUntilChanged()
                    .collect { snapshot ->
                        registeredSubscriptionIds = updateRegistrations(
                            registrations = registrations,
                            cellularSnapshots = cellularSnapshots,
                            scope = this@callbackFlow,
                            snapshot = snapshot,
                            currentRegistrations = registeredSubscriptionIds,
                        )
                        val cellularSnapshot = SignalLevelMapper.chooseSnapshot(
                            snapshots = cellularSnapshots.values.toList(),
                            activeDataSubscriptionId = getActiveDataSubscriptionId(),
                            defaultDataSubscriptionId = getDefaultDataSubscriptionId(),
                        )
                        if (snapshot.type == NetworkType.CELLULAR && cellularSnapshot != null) {
                            trySend(cellularSnapshot)
                        } else {
                            trySend(snapshot.toSignalSnapshot())
                        }
                    }
            }

            // Runs when the collector cancels: the connectivity job is stopped first so it cannot
            // register new listeners while the existing ones are removed.
            awaitClose {
                connectivityJob.cancel()
                registrations.forEach(CellularRegistration::unregister)
                registrations.clear()
                cellularSnapshots.clear()
            }
        }.distinctUntilChanged()

    /**
     * If getSnapshot throws, an unavailable UNKNOWN snapshot is used, and toSignalSnapshot maps it
     * to the no-network level.
     */
    private val networkSnapshot: NetworkSnapshot
        get() = runCatching { connectivityObserver.getSnapshot() }
            .getOrElse { NetworkSnapshot(available = false, type = NetworkType.UNKNOWN, validated = false, metered = false) }

    /**
     * Keeps listeners in sync with the current subscriptions and returns the ids that are now
     * covered, or an empty list when nothing was registered.
     */
    private fun updateRegistrations(
        registrations: MutableList<CellularRegistration>,
        cellularSnapshots: LinkedHashMap<Int, SignalSnapshot>,
        scope: ProducerScope<SignalSnapshot>,
        snapshot: NetworkSnapshot,
        currentRegistrations: List<Int>,
    ): List<Int> {
        // Leaving cellular, losing connectivity or losing the permission removes all listeners and
        // clears the cache, so stale cellular levels are never chosen later.
        if (snapshot.type != NetworkType.CELLULAR || !snapshot.available || !hasPhoneStatePermission()) {
            unregisterAll(registrations, cellularSnapshots)
            return emptyList()
        }

        // Re-register only when the set of subscriptions changed.
        val subscriptionIds = getSubscriptionIds()
        // The comparison is order-sensitive; getSubscriptionIds keeps insertion order, so the same
        // set of subscriptions compares equal between calls.
        if (subscriptionIds == currentRegistrations) {
            return currentRegistrations
        }

        unregisterAll(registrations, cellularSnapshots)
        // Each callback updates only its own subscription's entry and then emits the choice across
        // all cached subscriptions, not just the one that changed.
        val dispatchSnapshot: (SignalSnapshot) -> Unit = { cellSnapshot ->
            cellSnapshot.subscriptionId?.let { cellularSnapshots[it] = cellSnapshot }
            val chosenSnapshot = SignalLevelMapper.chooseSnapshot(
                snapshots = cellularSnapshots.values.toList(),
                activeDataSubscriptionId = getActiveDataSubscriptionId(),
                defaultDataSubscriptionId = getDefaultDataSubscriptionId(),
            )
            if (chosenSnapshot != null) {
                scope.trySend(chosenSnapshot)
            }
        }

        val newRegistrations = if (!hasPhoneStatePermission()) {
            emptyList<CellularRegistration>()
        } else {
            // Subscriptions without a TelephonyManager, or whose registration throws, are skipped
            // rather than failing the whole update.
            subscriptionIds.mapNotNull { subscriptionId ->
                val telephony = getTelephonyManagerFor(subscriptionId) ?: return@mapNotNull null
                when {
                    // API 31 and later use TelephonyCallback; callbacks are delivered on the main
                    // executor.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        val callback = SignalStrengthCallback(
                            delegate = { signalStrength ->
                                dispatchSignalStrength(subscriptionId, signalStrength, dispatchSnapshot)
                            },
                        )
                        // A failed registration, for example a SecurityException, becomes null and
                        // that subscription is skipped.
                        runCatching {
                            telephony.registerTelephonyCallback(context.mainExecutor, callback)
                        }.map {
                            TelephonyCallbackRegistration(telephony, callback) as CellularRegistration
                        }.getOrNull()
                    }

                    else -> {
                        // API 29 and later can pass an executor; the no-argument constructor used
                        // below that level delivers callbacks on the creating thread's Looper.
                        val listener = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                                object : PhoneStateListener(context.mainExecutor) {
                                    @Deprecated("Deprecated in Java")
                                    override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                                        dispatchSignalStrength(subscriptionId, signalStrength, dispatchSnapshot)
                                    }
                                }
                            }

                            else -> {
                                object : PhoneStateListener() {
                                    @Deprecated("Deprecated in Java")
                                    override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                                        dispatchSignalStrength(subscriptionId, signalStrength, dispatchSnapshot)
                                    }
                                }
                            }
                        }
                        runCatching {
                            @Suppress("DEPRECATION")
                            telephony.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
                        }.map {
                            PhoneStateListenerRegistration(telephony, listener) as CellularRegistration
                        }.getOrNull()
                    }
                }
            }
        }
        // Returns every requested id even if only some registered, so partial failures are not
        // retried until the set of ids changes; returning empty when none registered makes the
        // next update try again.
        registrations.addAll(newRegistrations)
        return if (newRegistrations.isEmpty()) emptyList() else subscriptionIds
    }

    private fun unregisterAll(
        registrations: MutableList<CellularRegistration>,
        cellularSnapshots: LinkedHashMap<Int, SignalSnapshot>,
    ) {
        registrations.forEach(CellularRegistration::unregister)
        registrations.clear()
        cellularSnapshots.clear()
    }

    /**
     * Maps connectivity state to a level: unavailable or NONE gives the no-network level, Wi-Fi
     * and cellular are measured, and any other type is reported as GOOD from connectivity alone.
     */
    private fun NetworkSnapshot.toSignalSnapshot(): SignalSnapshot {
        return when {
            !available -> {
                SignalSnapshot(
                    displayText = "无网络",
                    level = SignalLevel.NONE,
                    source = SignalSource.NONE,
                    networkType = type,
                )
            }

            type == NetworkType.NONE -> {
                SignalSnapshot(
                    displayText = "无网络",
                    level = SignalLevel.NONE,
                    source = SignalSource.NONE,
                    networkType = type,
                )
            }

            type == NetworkType.WIFI -> wifiSnapshot(type)
            type == NetworkType.CELLULAR -> cellularSnapshot(this)
            else -> {
                SignalSnapshot(
                    displayText = SignalLevelMapper.levelLabel(SignalLevel.GOOD),
                    level = SignalLevel.GOOD,
                    source = SignalSource.CONNECTIVITY,
                    networkType = type,
                )
            }
        }
    }

    /**
     * An RSSI of 0, at or below -127, or missing is treated as no reading and gives UNKNOWN rather
     * than a misleading level.
     */
    private fun wifiSnapshot(type: NetworkType): SignalSnapshot {
        val wifiInfo = wifiManager?.runCatching { connectionInfo }?.getOrNull()
        val rssi = wifiInfo?.rssi
        if (rssi == null || rssi == 0 || rssi <= -127 || rssi == Int.MIN_VALUE) {
            return SignalSnapshot(
                displayText = SignalLevelMapper.levelLabel(SignalLevel.UNKNOWN),
                level = SignalLevel.UNKNOWN,
                source = SignalSource.WIFI,
                networkType = type,
            )
        }

        // From API 30 the instance method uses the platform's own level count; older versions use
        // the static form with 5 levels, giving 0..4. If both fail, levelRaw is null.
        val levelRaw = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wifiManager?.calculateSignalLevel(rssi)
            } else {
                @Suppress("DEPRECATION")
                WifiManager.calculateSignalLevel(rssi, 5)
            }
        }.getOrNull()
        // RSSI thresholds are used only when no platform level exists; for example -65 dBm is
        // GOOD, and -100 dBm is NONE because the comparison is strict.
        val level = when {
            levelRaw != null -> SignalLevelMapper.toSignalLevel(levelRaw)
            rssi > -50 -> SignalLevel.EXCELLENT
            rssi > -70 -> SignalLevel.GOOD
            rssi > -80 -> SignalLevel.FAIR
            rssi > -100 -> SignalLevel.POOR
            else -> SignalLevel.NONE
        }
        return SignalSnapshot(
            displayText = SignalLevelMapper.levelLabel(level),
            level = level,
            source = SignalSource.WIFI,
            networkType = type,
            dbm = rssi,
            rawLevel = levelRaw,
        )
    }

    /**
     * One-shot cellular read: without the permission the level is UNKNOWN, and when no
     * subscription yields a snapshot the result is LOADING.
     */
    private fun cellularSnapshot(snapshot: NetworkSnapshot): SignalSnapshot {
        val type = snapshot.type
        if (!hasPhoneStatePermission()) {
            return SignalSnapshot(
                displayText = SignalLevelMapper.levelLabel(SignalLevel.UNKNOWN),
                level = SignalLevel.UNKNOWN,
                source = SignalSource.CELLULAR,
                networkType = type,
            )
        }

        // Cellular transport on a device without the telephony features cannot be measured, so the
        // level is taken as GOOD from connectivity.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_SUBSCRIPTION)
        ) {
            return SignalSnapshot(
                displayText = SignalLevelMapper.levelLabel(SignalLevel.GOOD),
                level = SignalLevel.GOOD,
                source = SignalSource.CONNECTIVITY,
                networkType = type,
            )
        }

        val cellularSnapshots = getSubscriptionIds().mapNotNull { subscriptionId ->
            when {
                // Below API 28 no per-subscription signal read is attempted, so the list stays
                // empty and the LOADING fallback is returned.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    getTelephonyManagerFor(subscriptionId)
                        ?.runCatching { signalStrength }
                        ?.getOrNull()
                        ?.let { cellSnapshot ->
                            createCellSnapshot(snapshot, subscriptionId, cellSnapshot)
                        }
                }

                else -> null
            }
        }
        return SignalLevelMapper.chooseSnapshot(
            snapshots = cellularSnapshots,
            activeDataSubscriptionId = getActiveDataSubscriptionId(),
            defaultDataSubscriptionId = getDefaultDataSubscriptionId(),
        ) ?: SignalSnapshot(
            displayText = SignalLevelMapper.levelLabel(SignalLevel.LOADING),
            level = SignalLevel.LOADING,
            source = SignalSource.CELLULAR,
            networkType = type,
            subscriptionId = getActiveDataSubscriptionId() ?: getDefaultDataSubscriptionId(),
        )
    }

    /**
     * Collects candidate ids in insertion order without duplicates: active subscriptions, then
     * active-data, default-data and default ids. For example, active [1, 2], active-data 2 and
     * default 1 give [1, 2]. Only non-negative ids are kept.
     */
    private fun getSubscriptionIds(): List<Int> {
        return buildSet {
            if (hasPhoneStatePermission()) {
                addAll(
                    runCatching { subscriptionManager?.activeSubscriptionInfoList.orEmpty().map { it.subscriptionId } }
                        .getOrDefault(emptyList()),
                )
            }
            getActiveDataSubscriptionId()?.let(::add)
            getDefaultDataSubscriptionId()?.let(::add)
            val defaultSubscriptionId = SubscriptionManager.getDefaultSubscriptionId()
            if (defaultSubscriptionId != -1 && defaultSubscriptionId >= 0) {
                add(defaultSubscriptionId)
            }
        }
            .filter { it != -1 && it >= 0 }
            .toList()
    }

    /**
     * Builds one subscription's snapshot from a SignalStrength, preferring per-cell detail, then
     * the aggregate level, then a GSM ASU estimate.
     */
    private fun createCellSnapshot(
        snapshot: NetworkSnapshot,
        subscriptionId: Int,
        signalStrength: SignalStrength,
    ): SignalSnapshot {
        val detail = when {
            // On API 29 and later, cells with a level outside 0..4 are dropped and dBm outside
            // -160..-20 becomes null; the strongest cell is chosen by level, then by dBm, with a
            // null dBm ranked lowest.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                runCatching {
                    signalStrength.cellSignalStrengths
                        .mapNotNull { cellSignalStrength ->
                            cellSignalStrength.level
                                .takeIf { it in 0..4 }
                                ?.let {
                                    CellSignalDetail(
                                        rawLevel = it,
                                        dbm = cellSignalStrength.dbm.takeIf { dbm -> dbm in -160..-20 },
                                    )
                                }
                        }
                        .maxWithOrNull(compareBy<CellSignalDetail> { it.rawLevel }.thenBy { it.dbm ?: Int.MIN_VALUE })
                }.getOrNull()
            }

            else -> null
        }
        // ASU 99 and negative values are treated as no reading. ASU maps to dBm as 2*asu-113, so
        // ASU 10 gives -93 dBm and level 3.
        val gsmDbm = runCatching { signalStrength.gsmSignalStrength }
            .getOrNull()
            ?.takeIf { it >= 0 && it != 99 }
            ?.let { asu ->
                CellSignalDetail(
                    rawLevel = when {
                        asu >= 16 -> 4
                        asu >= 8 -> 3
                        asu >= 4 -> 2
                        asu >= 1 -> 1
                        else -> 0
                    },
                    dbm = asu * 2 - 113,
                )
            }
        // A zero aggregate level is used only after the GSM estimate, so an aggregate 0 with ASU 5
        // yields level 2; a negative aggregate with no other data yields null.
        val rawLevel = when {
            detail != null -> detail.rawLevel
            signalStrength.level > 0 -> signalStrength.level
            gsmDbm != null -> gsmDbm.rawLevel
            signalStrength.level == 0 -> signalStrength.level
            else -> null
        }
        // A null raw level means no usable reading and maps to UNKNOWN.
        val level = rawLevel?.let(SignalLevelMapper::toSignalLevel) ?: SignalLevel.UNKNOWN
        return SignalSnapshot(
            displayText = SignalLevelMapper.levelLabel(level),
            level = level,
            source = SignalSource.CELLULAR,
            networkType = snapshot.type,
            subscriptionId = subscriptionId,
            dbm = detail?.dbm ?: gsmDbm?.dbm,
            rawLevel = rawLevel,
        )
    }

    /**
     * Runs on every listener callback and drops readings that arrive after the network stopped
     * being cellular or became unavailable.
     */
    internal fun dispatchSignalStrength(
        subscriptionId: Int,
        signalStrength: SignalStrength,
        dispatch: (SignalSnapshot) -> Unit,
    ) {
        val currentNetworkSnapshot = networkSnapshot
        if (currentNetworkSnapshot.type == NetworkType.CELLULAR && currentNetworkSnapshot.available) {
            dispatch(createCellSnapshot(currentNetworkSnapshot, subscriptionId, signalStrength))
        }
    }

    /**
     * Negative ids use the base manager; if createForSubscriptionId throws, the base manager is
     * also used, so the reading may come from the default subscription.
     */
    private fun getTelephonyManagerFor(subscriptionId: Int): TelephonyManager? {
        val manager = telephonyManager ?: return null
        return if (subscriptionId == -1 || subscriptionId < 0) {
            manager
        } else {
            runCatching { manager.createForSubscriptionId(subscriptionId) }.getOrElse { manager }
        }
    }

    /**
     * Below API 30 there is no separate active-data id, so the default-data id stands in for it.
     */
    private fun getActiveDataSubscriptionId(): Int? {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                SubscriptionManager.getActiveDataSubscriptionId()
                    .takeIf { it != -1 && it >= 0 }
            }

            else -> getDefaultDataSubscriptionId()
        }
    }

    private fun getDefaultDataSubscriptionId(): Int? {
        return SubscriptionManager.getDefaultDataSubscriptionId()
            .takeIf { it != -1 && it >= 0 }
    }

    private fun hasPhoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE,
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Lets updateRegistrations and awaitClose remove listeners the same way whichever registration
     * API was used.
     */
    private interface CellularRegistration {
        fun unregister()
    }

    private data class CellSignalDetail(
        val rawLevel: Int,
        val dbm: Int?,
    )

    /**
     * LISTEN_NONE stops all events for this listener; exceptions are swallowed so that
     * unregistering continues for the remaining registrations.
     */
    private data class PhoneStateListenerRegistration(
        val manager: TelephonyManager,
        val listener: PhoneStateListener,
    ) : CellularRegistration {
        override fun unregister() {
            runCatching {
                @Suppress("DEPRECATION")
                manager.listen(listener, PhoneStateListener.LISTEN_NONE)
            }
        }
    }

    /**
     * Forwards signal-strength events to the lambda so that each registration can capture its own
     * subscription id.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private class SignalStrengthCallback(private val delegate: (SignalStrength) -> Unit) :
        TelephonyCallback(), TelephonyCallback.SignalStrengthsListener {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            delegate(signalStrength)
        }
    }

    /**
     * Wraps a callback registered on a specific manager; unregister must use that same manager
     * instance, and failures are ignored.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private data class TelephonyCallbackRegistration(
        val manager: TelephonyManager,
        val callback: TelephonyCallback,
    ) : CellularRegistration {
        override fun unregister() {
            runCatching { manager.unregisterTelephonyCallback(callback) }
        }
    }
}
