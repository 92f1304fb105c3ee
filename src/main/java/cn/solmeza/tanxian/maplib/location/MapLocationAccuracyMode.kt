/*
 * Three accuracy modes in a plain enum with no extra members.
 */
package cn.solmeza.tanxian.maplib.location

enum class MapLocationAccuracyMode { HIGH_ACCURACY, LOW_POWER, DEVICE_ONLY }
