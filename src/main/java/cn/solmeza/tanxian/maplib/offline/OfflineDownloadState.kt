package cn.solmeza.tanxian.maplib.offline

enum class OfflineDownloadState { NOT_DOWNLOADED, WAITING, DOWNLOADING, PAUSED, UNZIPPING, DOWNLOADED, FAILED }
