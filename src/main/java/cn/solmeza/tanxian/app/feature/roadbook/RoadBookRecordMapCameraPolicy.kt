/*
 * Declares an internal singleton object that has no members at all.
 */
package cn.solmeza.tanxian.app.feature.roadbook

internal object RoadBookRecordMapCameraPolicy
