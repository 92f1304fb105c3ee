/*
 * Handles clicks for two home-screen actions that share a fragment and an object reference; the
 * `kind` set by the constructor decides which runs. The reference is read at click time, so any
 * value stored in it after the listener was created is used.
 */
package unnamed

import android.view.View

import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity
import cn.solmeza.tanxian.app.ui.fragment.HomeFragment

import kotlin.jvm.internal.Ref

class HomeClickListener private constructor(
    val kind: Int,
    val valueRef: Ref.ObjectRef<*>,
    val homeFragment: HomeFragment,
) : View.OnClickListener {

    /**
     * The two public constructors differ only in argument order: fragment first gives kind 0
     * (dial), reference first gives kind 1 (route).
     */
    constructor(homeFragment: HomeFragment, valueRef: Ref.ObjectRef<*>) : this(0, valueRef, homeFragment)

    constructor(valueRef: Ref.ObjectRef<*>, homeFragment: HomeFragment) : this(1, valueRef, homeFragment)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The cast requires a non-null `String`, so a null element throws here.
                homeFragment.dialPhone(valueRef.element as String)
            }
            else -> {
                // A null selection makes the click do nothing. Otherwise the SOS dialog is closed
                // before the multi-route screen starts.
                val selection = valueRef.element as HomeSearchPoiSelection?
                if (selection != null) {
                    homeFragment.dismissSosDialog()
                    homeFragment.startActivity(
                        HomeMultiRouteActivity.createIntent(
                            homeFragment.requireContext(),
                            selection,
                        ),
                    )
                }
            }
        }
    }

}
