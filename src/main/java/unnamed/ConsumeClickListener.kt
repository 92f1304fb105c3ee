package unnamed

import android.view.View

/**
 * Click listener that does nothing: set on a view so that taps on it are consumed there and do not
 * reach a listener of a parent view.
 */
class ConsumeClickListener : View.OnClickListener {
    override fun onClick(view: View) = Unit
}
