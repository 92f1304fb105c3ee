package cn.solmeza.tanxian.app.feature.map.model

/**
 * 首页路线请求策略入口。
 */
internal class HomeRouteRequestPolicy
