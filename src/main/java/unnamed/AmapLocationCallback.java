/*
 * Turns AMap location callbacks into MapLocationSnapshot values and sends them to every listener
 * registered on the owning AmapLocationService. A null location is ignored. A failed fix is
 * logged. For some error codes it also sends a copy of the service's emptySnapshot that carries
 * the error code, a message and the event time. A successful fix is dropped if it is mocked and
 * the service options do not enable mocks. Otherwise it is normalised into an AMAP snapshot. If
 * that snapshot has a valid point, it is stored as the service's lastSnapshot and then sent. The
 * listeners set is copy-on-write, so each dispatch loop walks a fixed copy, and adding or removing
 * listeners from another thread does not break it.
 */
package unnamed;

import android.util.Log;

import cn.solmeza.tanxian.maplib.core.GeoPoint;
import cn.solmeza.tanxian.maplib.core.MapProviderType;
import cn.solmeza.tanxian.maplib.location.LocationService;
import cn.solmeza.tanxian.maplib.location.LocationServiceKt;
import cn.solmeza.tanxian.maplib.location.LocationSnapshotFreshness;
import cn.solmeza.tanxian.maplib.location.LocationSnapshotSource;
import cn.solmeza.tanxian.maplib.location.MapLocationFixSource;
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot;
import cn.solmeza.tanxian.maplib.provider.amap.AmapLocationService;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.text.StringsKt;

public final class AmapLocationCallback implements AMapLocationListener {
    /**
     * Source of the shared state: the listeners set, emptySnapshot, options for the mock check,
     * and lastSnapshot, which is written on success.
     */
    public final AmapLocationService service;

    public AmapLocationCallback(AmapLocationService service) {
        this.service = service;
    }

    @Override
    public final void onLocationChanged(AMapLocation location) {
        AmapLocationService service = this.service;
        CopyOnWriteArraySet<LocationService.Listener> listeners = service.listeners;
        if (location != null) {
            // Read once per callback, so the observed time and the fallback event time are the
            // same value.
            final long observedAt = System.currentTimeMillis();
            if (location.getErrorCode() != 0) {
                Log.w("AmapLocationService", "AMap location failed: code=" + location.getErrorCode() + ", info=" + location.getErrorInfo() + ", detail=" + location.getLocationDetail());
                // These failures are still reported, on top of the base snapshot
                if (location.getErrorCode() == 7 || location.getErrorCode() == 9 || location.getErrorCode() == 10 || location.getErrorCode() == 1) {
                    // Every field of the empty snapshot is copied unchanged except event time,
                    // error code, message and observed time, so listeners get no point data with
                    // an error.
                    MapLocationSnapshot base = service.emptySnapshot;
                    Integer errorCode = location.getErrorCode();
                    String detail = location.getLocationDetail();
                    if (detail == null) {
                        detail = "";
                    }
                    String errorInfo = location.getErrorInfo();
                    // Builds the message as error info plus a space and the detail. Info "x" with
                    // detail "y" gives "x y". A blank detail leaves just the info, and null info
                    // gives "" before the detail is added.
                    String message = errorInfo != null ? errorInfo : "";
                    if (!StringsKt.isBlank(detail)) {
                        message = message + " " + detail;
                    }

                    long time = location.getTime();
                    // A non-positive SDK time falls back to observedAt. For example, time 0
                    // becomes the current millis read above.
                    long eventTime = time > 0L ? time : observedAt;
                    MapLocationSnapshot snapshot = new MapLocationSnapshot(base.providerType, base.province, base.address, base.point, base.altitude, base.source, base.freshness, eventTime, base.horizontalAccuracyMeters, base.speedMetersPerSecond, base.bearingDegrees, base.satelliteCount, base.fixSource, base.isReused, base.isCached, base.isLastKnown, base.isMock, errorCode, message, observedAt);

                    for (LocationService.Listener listener : listeners) {
                        listener.onLocationChanged(snapshot);
                    }
                }
            } else if (!location.isMock() || service.options.getMockEnabled()) {
                // Location types 2 and 3 count as reused and type 9 as last known. Type 9 also
                // counts as cached, together with type 4.
                boolean reused = location.getLocationType() == 2 || location.getLocationType() == 3;
                boolean lastKnown = location.getLocationType() == 9;
                boolean cached = location.getLocationType() == 4 || location.getLocationType() == 9;
                String province = location.getProvince();
                if (province == null) {
                    province = "";
                }

                String address = location.getAddress();
                if (address == null) {
                    address = "";
                }

                // Latitude first, then longitude.
                GeoPoint point = new GeoPoint(location.getLatitude(), location.getLongitude());
                double altitude = location.getAltitude();
                // Every successful fix is tagged REALTIME and LIVE, whatever its location type.
                LocationSnapshotSource source = LocationSnapshotSource.REALTIME;
                LocationSnapshotFreshness freshness = LocationSnapshotFreshness.LIVE;
                long time = location.getTime();

                float accuracyValue = location.getAccuracy();
                // NaN and infinities fail the magnitude check, and zero or negative values fail
                // the sign check, so they become null. 12.5 is kept, while 0 or NaN gives null.
                Float accuracy = Math.abs(accuracyValue) <= Float.MAX_VALUE && accuracyValue > 0.0F ? accuracyValue : null;

                float speedValue = location.getSpeed();
                // Unlike accuracy, a speed of exactly 0 is kept. Only negative or non-finite
                // values become null.
                Float speed = Math.abs(speedValue) <= Float.MAX_VALUE && speedValue >= 0.0F ? speedValue : null;

                float bearingValue = location.getBearing();
                // Bearing is kept only when it is finite and within 0 to 360 inclusive. For
                // example, 361 or -1 gives null.
                Float bearing = Math.abs(bearingValue) <= Float.MAX_VALUE && 0.0F <= bearingValue && bearingValue <= 360.0F ? bearingValue : null;

                int satelliteCount = location.getSatellites();
                // A satellite count of 0 or less becomes null rather than zero.
                Integer satellites = satelliteCount > 0 ? satelliteCount : null;

                MapLocationFixSource fixSource;
                // The cached check runs before the switch, so types 4 and 9 map to CACHE. Reused
                // types 2 and 3 still fall to NETWORK.
                if (cached) {
                    fixSource = MapLocationFixSource.CACHE;
                } else {
                    switch (location.getLocationType()) {
                        case 1:
                            fixSource = MapLocationFixSource.GPS;
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                        case 7:
                            fixSource = MapLocationFixSource.NETWORK;
                            break;
                        case 8:
                            fixSource = MapLocationFixSource.OFFLINE;
                            break;
                        case 11:
                            fixSource = MapLocationFixSource.COARSE;
                            break;
                        default:
                            fixSource = MapLocationFixSource.UNKNOWN;
                            break;
                    }
                }

                boolean mock = location.isMock();
                // the trailing value is the bitmask of parameters left at their defaults
                MapLocationSnapshot normalized = new MapLocationSnapshot(MapProviderType.AMAP, province, address, point, altitude, source, freshness, time, accuracy, speed, bearing, satellites, fixSource, reused, cached, lastKnown, mock, null, null, observedAt);
                // Error code and message are null on this path. A snapshot whose point fails
                // hasValidPoint is dropped silently: lastSnapshot keeps its old value and no
                // listener is called.
                if (LocationServiceKt.hasValidPoint(normalized)) {
                    service.lastSnapshot = normalized;

                    for (LocationService.Listener listener : listeners) {
                        listener.onLocationChanged(normalized);
                    }
                }
            }
        }
    }
}
