/*
 * Converts raw platform signal levels into SignalLevel buckets and display labels, and picks which
 * of several per-subscription snapshots to show. chooseSnapshot relies on findBySubscriptionId,
 * which ignores placeholder readings, so a preferred subscription still loading or unknown yields
 * to the next preference.
 */
package cn.solmeza.tanxian.baselib.signal

object SignalLevelMapper {

    fun toSignalLevel(
        rawLevel: Int,
    ): SignalLevel {
        // Any negative raw level maps to UNKNOWN before the bucketing below.
        if (rawLevel < 0) {
            return SignalLevel.UNKNOWN
        }
        // Values above 4 are clamped to 4, and dividing by 4 then multiplying by 4 returns the
        // clamped value: 2 gives 0.5 × 4 = 2, FAIR; 9 clamps to 4, EXCELLENT.
        return when ((rawLevel.coerceAtMost(4) / 4f * 4f).toInt()) {
            0 -> SignalLevel.NONE
            1 -> SignalLevel.POOR
            2 -> SignalLevel.FAIR
            3 -> SignalLevel.GOOD
            else -> SignalLevel.EXCELLENT
        }
    }

    fun levelLabel(
        level: SignalLevel,
    ): String {
        return when (level) {
            SignalLevel.UNKNOWN -> "未知"
            SignalLevel.LOADING -> "加载中"
            SignalLevel.NONE -> "无网"
            SignalLevel.POOR -> "差"
            SignalLevel.FAIR -> "一般"
            SignalLevel.GOOD -> "良好"
            SignalLevel.EXCELLENT -> "很好"
        }
    }

    /**
     * Preference order is the active data subscription, then the default data subscription, then
     * the strongest snapshot. An empty list gives null.
     */
    fun chooseSnapshot(
        snapshots: List<SignalSnapshot>,
        activeDataSubscriptionId: Int?,
        defaultDataSubscriptionId: Int?,
    ): SignalSnapshot? {
        if (snapshots.isEmpty()) {
            return null
        }
        // Each lookup is skipped when its subscription id is null, and a miss moves on to the next
        // preference rather than returning null.
        val defaultDataSnapshot = activeDataSubscriptionId?.let { subscriptionId ->
            findBySubscriptionId(
                subscriptionId = subscriptionId,
                snapshots = snapshots,
            )
        }
        if (defaultDataSnapshot != null) {
            return defaultDataSnapshot
        }
        val defaultVoiceSnapshot = defaultDataSubscriptionId?.let { subscriptionId ->
            findBySubscriptionId(
                subscriptionId = subscriptionId,
                snapshots = snapshots,
            )
        }
        if (defaultVoiceSnapshot != null) {
            return defaultVoiceSnapshot
        }
        // Fall back to the strongest level, ties broken by the higher dBm.
        return snapshots.maxWithOrNull(
            compareBy<SignalSnapshot> { snapshot ->
                when (snapshot.level) {
                    SignalLevel.EXCELLENT -> 6
                    SignalLevel.GOOD -> 5
                    SignalLevel.FAIR -> 4
                    SignalLevel.POOR -> 3
                    SignalLevel.NONE -> 2
                    SignalLevel.LOADING -> 1
                    SignalLevel.UNKNOWN -> 0
                }
            }.thenBy { snapshot ->
                snapshot.dbm ?: Int.MIN_VALUE
            },
        )
    }

    fun findBySubscriptionId(
        subscriptionId: Int,
        snapshots: List<SignalSnapshot>,
    ): SignalSnapshot? {
        // Returns the first snapshot in list order with this id whose level is a real reading;
        // UNKNOWN and LOADING entries are passed over even when the id matches.
        return snapshots.firstOrNull { snapshot ->
            snapshot.subscriptionId == subscriptionId &&
                snapshot.level != SignalLevel.UNKNOWN &&
                snapshot.level != SignalLevel.LOADING
        }
    }
}
