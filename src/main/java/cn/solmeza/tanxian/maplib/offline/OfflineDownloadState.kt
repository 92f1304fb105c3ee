package cn.solmeza.tanxian.maplib.offline

/** Declared in the order the offline map rows read them by ordinal (MineOfflineCityAdapter, MineOfflineDownloadAdapter). */
enum class OfflineDownloadState { NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED, FAILED, PAUSED, UNZIPPING, WAITING }
