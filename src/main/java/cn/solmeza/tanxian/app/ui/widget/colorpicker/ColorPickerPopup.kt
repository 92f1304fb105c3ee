/*
 * Builds and shows a color-picking popup entirely in code each time showPopupWindow() runs.
 * Options set through the setters are read only while the views and the PopupWindow are built, so
 * they must be set first. Wheel emissions go through a local render(), which stores the color in
 * currentColor and updates the indicator and hex text, and then reach the caller's
 * ColorPickerObserver. The OK button later reports whatever currentColor holds.
 */
package cn.solmeza.tanxian.app.ui.widget.colorpicker

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import java.util.Locale

/**
 * A popup with the color wheel, an indicator of the picked color, its hex value and OK/cancel
 * buttons. The observer hears each change and the color confirmed with OK.
 */
class ColorPickerPopup(private val context: Context) {

    /**
     * Hears the wheel's changes and the color confirmed with OK.
     */
    abstract class ColorPickerObserver {
        /**
         * Called for every color the wheel emits, before OK is pressed.
         */
        abstract fun onColorChanged(color: Int)

        /**
         * Called with the color held when OK is pressed; cancel never calls it.
         */
        abstract fun onColorChooselisten(color: Int)
    }

    /**
     * Null until showPopupWindow() has built a window; each later call replaces it.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Read only when the window is built; false sets the window's animationStyle to 0.
     */
    var dismissAnimationEnable: Boolean = false
    private var showIndicator = false
    private var showValue = false
    private var autoClose = false
    private var cancelOutsideTouch = false
    private var initialColor = Color.RED
    private var observer: ColorPickerObserver? = null
    /**
     * rgbHexString masks off the alpha byte, so the starting Color.RED, 0xFFFF0000, gives
     * "#FF0000".
     */
    private var currentColor = initialColor

    /** The picked color as "#RRGGBB". */
    val rgbHexString: String
        get() = String.format(Locale.US, "#%06X", currentColor and 0xFFFFFF)

    fun setShowIndicator(show: Boolean) {
        showIndicator = show
    }

    fun setShowValue(show: Boolean) {
        showValue = show
    }

    /** Closes the popup once a color is confirmed. */
    fun enableAutoClose() {
        autoClose = true
    }

    fun setCancelOutsideTouch(cancel: Boolean) {
        cancelOutsideTouch = cancel
    }

    /** Starts the wheel at the default color. */
    fun initColorValue() {
        // Without this, a color picked earlier stays in currentColor and is where the wheel starts
        // on the next show.
        currentColor = initialColor
    }

    fun setButton(observer: ColorPickerObserver) {
        this.observer = observer
    }

    fun showPopupWindow() {
        val density = context.resources.displayMetrics.density
        // Sizes are given in dp and converted: at density 2.0 the padding is 32 px and the wheel
        // is 520 px square.
        val padding = (16 * density).toInt()
        val wheelSize = (260 * density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        }
        val wheel = ColorWheelView(context, null, 0)
        val wheelFrame = FrameLayout(context).apply {
            // The palette is added first, so the wheel view, at the same size, draws over it.
            addView(ColorWheelPalette(context, null, 0), FrameLayout.LayoutParams(wheelSize, wheelSize))
            addView(wheel, FrameLayout.LayoutParams(wheelSize, wheelSize))
        }
        content.addView(wheelFrame, LinearLayout.LayoutParams(wheelSize, wheelSize).apply { gravity = Gravity.CENTER_HORIZONTAL })
        val indicator = View(context).apply { visibility = if (showIndicator) View.VISIBLE else View.GONE }
        content.addView(indicator, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (24 * density).toInt()).apply { topMargin = padding })
        val valueText = TextView(context).apply {
            gravity = Gravity.CENTER
            visibility = if (showValue) View.VISIBLE else View.GONE
        }
        content.addView(valueText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        val cancelButton = Button(context).apply { setText(android.R.string.cancel) }
        val okButton = Button(context).apply { setText(android.R.string.ok) }
        buttons.addView(cancelButton)
        buttons.addView(okButton)
        content.addView(buttons)

        // currentColor is set before the text is read, because rgbHexString formats currentColor.
        fun render(color: Int) {
            currentColor = color
            indicator.setBackgroundColor(color)
            valueText.text = rgbHexString
        }
        // fromUser and shouldPropagate are ignored, so every emission is handled alike whatever
        // its flags.
        wheel.addObserver(ColorObserver { color, _, _ ->
            render(color)
            observer?.onColorChanged(color)
        })
        wheel.setColor(currentColor, false)
        // render is also called directly, so the indicator and text show the start color whether
        // or not setColor emits.
        render(currentColor)

        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = cancelOutsideTouch
            if (!dismissAnimationEnable) animationStyle = 0
        }
        popupWindow = window
        // Cancel only dismisses; the observer hears nothing.
        cancelButton.setOnClickListener { window.dismiss() }
        okButton.setOnClickListener {
            observer?.onColorChooselisten(currentColor)
            // Without enableAutoClose the popup stays open after OK.
            if (autoClose) window.dismiss()
        }
        // Only an Activity context has a decor view to anchor to; any other context returns here
        // with popupWindow already set but nothing shown.
        val anchor = (context as? Activity)?.window?.decorView ?: return
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }
}
