package cn.solmeza.tanxian.app.data.model

/**
 * 地图标记响应中的任务标记；调用方不读取其字段。
 */
class HomeTaskMarkerBean
