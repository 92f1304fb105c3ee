package cn.solmeza.tanxian.app.data.model

/**
 * 首页数据接口（home_data）的响应；调用方不读取其字段。
 */
class HomeUnreadBean
