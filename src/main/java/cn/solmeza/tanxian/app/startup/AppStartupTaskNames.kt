/*
 * Declares an empty object that holds no startup task names yet.
 */
package cn.solmeza.tanxian.app.startup

object AppStartupTaskNames
