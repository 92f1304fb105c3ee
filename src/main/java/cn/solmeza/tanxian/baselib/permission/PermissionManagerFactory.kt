package cn.solmeza.tanxian.baselib.permission

/**
 * 权限管理工厂
 */
interface PermissionManagerFactory {

}
