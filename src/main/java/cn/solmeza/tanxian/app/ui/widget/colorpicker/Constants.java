/*
 * Declares a package-private class with no members.
 */
package cn.solmeza.tanxian.app.ui.widget.colorpicker;

class Constants {

}
