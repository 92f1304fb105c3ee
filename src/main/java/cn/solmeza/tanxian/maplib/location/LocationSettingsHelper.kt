/*
 * Declares an empty class with no members or constructor parameters.
 */
package cn.solmeza.tanxian.maplib.location

class LocationSettingsHelper
