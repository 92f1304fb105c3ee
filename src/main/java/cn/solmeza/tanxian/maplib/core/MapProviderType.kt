package cn.solmeza.tanxian.maplib.core

/** Map SDK behind the facade; only AMAP has a real factory, BAIDU is served by the preview. */
enum class MapProviderType { AMAP, BAIDU }
