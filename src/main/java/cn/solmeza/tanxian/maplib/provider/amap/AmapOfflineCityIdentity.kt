package cn.solmeza.tanxian.maplib.provider.amap

/**
 * Private, so visible only inside this file.
 */
private data class AmapOfflineCityIdentity(
    val regionCode: String,
    val sdkCityCode: String,
    val cityName: String,
    val adCode: String,
    val provinceName: String?,
    val downloadUrl: String,
)
