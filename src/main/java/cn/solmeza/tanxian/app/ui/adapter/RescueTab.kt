/*
 * Holds a tab's integer title and the list type its page receives.
 */
package cn.solmeza.tanxian.app.ui.adapter

data class RescueTab(val title: Int, val type: Int)
