/*
 * Declares an empty geofence service contract whose nested Listener interface has no members.
 */
package cn.solmeza.tanxian.maplib.fence

public interface GeoFenceService {
    public interface Listener
}
