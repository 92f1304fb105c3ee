package cn.solmeza.tanxian.app.data.model

/**
 * 健康异常自动呼救（v3 sos_call）的响应；调用方不读取其字段。
 */
class HealthAutoSosBean
