package cn.solmeza.tanxian.baselib.ui

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import cn.solmeza.tanxian.baselib.R
import cn.solmeza.tanxian.baselib.databinding.ActivityBaselibImageCropBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A minimal screen on baselib's base activity, using the crop screen's layout. */
class HeaderScreen : BaseActivity<ActivityBaselibImageCropBinding>() {
    var initialized = false

    override fun createBinding(inflater: LayoutInflater) = ActivityBaselibImageCropBinding.inflate(inflater)

    override fun initViews() {
        binding.header.setTitle("路线")
        initialized = true
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {
    @Test
    fun inflatesBindingWithAppThemeAndRunsInitHooks() {
        val activity = Robolectric.buildActivity(HeaderScreen::class.java).setup().get()

        // the binding's root is the content view, and initViews ran after it was set
        assertSame(activity.binding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals(true, activity.initialized)
        // the header's own layout (view_secondary_header) was inflated inside it
        assertEquals("路线", activity.binding.header.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // Theme.App from the manifest: a NoActionBar Material theme
        assertNull(activity.supportActionBar)
        val attrs = activity.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorPrimary))
        assertEquals(true, attrs.hasValue(0))
        attrs.recycle()
    }
}
