package cn.solmeza.tanxian.maplib.core

/**
 * Local drawing/measuring mode. AmapMapClickListener branches on the ordinal: POINT only collects,
 * LINE and MEASURE_DISTANCE measure the path, POLYGON measures perimeter and area, MEASURE_AREA adds
 * edge and summary labels, MEASURE_BEARING adds running distance and bearing labels.
 */
enum class MapDrawMode { POINT, LINE, POLYGON, MEASURE_AREA, MEASURE_DISTANCE, MEASURE_BEARING, NONE }
