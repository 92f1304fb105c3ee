package cn.solmeza.tanxian.maplib.core

/** Base map layer. */
enum class MapLayerMode { STREET, SATELLITE, THREE_D }
