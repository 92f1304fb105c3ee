package cn.solmeza.tanxian.maplib.provider.amap

/** What one touch event means for the map gesture; MapTouchListener dispatches on the ordinal. */
enum class AmapMapGestureTransition { NONE, STARTED, FINISHED }
