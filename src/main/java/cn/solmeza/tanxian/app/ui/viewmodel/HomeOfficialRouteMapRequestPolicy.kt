/*
 * Declares a public class with no members, constructor parameters or state.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

class HomeOfficialRouteMapRequestPolicy
