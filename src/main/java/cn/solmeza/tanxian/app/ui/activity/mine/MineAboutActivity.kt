/*
 * Shows an about screen. It builds its view binding by hand, fills in the header and version line,
 * attaches a click listener to each of five article rows, and renders label-value lines from the
 * view model's UI state. The base class's hooks wire the pieces together: createBinding supplies
 * the views, initWithBundle sets static content, initViews asks the view model to load data, and
 * onObserve rebuilds itemsContainer on every state emission. openPage turns a path into an API URL
 * and passes it to the injected navigator to open in a web view.
 */
package cn.solmeza.tanxian.app.ui.activity.mine

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.app.databinding.ActivityMineAboutBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.viewmodel.MineAboutViewModel
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AboutArticleClickListener
import unnamed.TextBuilderUtils

/**
 * Hilt generates the Hilt_MineAboutActivity superclass, which performs field injection. The type
 * arguments fix the binding and view model types the base class works with.
 */
@AndroidEntryPoint
class MineAboutActivity : Hilt_MineAboutActivity<ActivityMineAboutBinding, MineAboutViewModel>() {

    /**
     * This is filled in by Hilt injection, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appNavigator: AppNavigator

    override fun isAdventureRecordMenu(): Boolean = true

    /**
     * This is an unchecked cast, so it only holds while getViewModelClass names the same type.
     */
    private val viewModel get() = getViewModel() as MineAboutViewModel

    override fun getViewModelClass(): Class<*> = MineAboutViewModel::class.java

    // Binds every view of the layout; a missing one is reported by its resource name.
    override fun createBinding(inflater: LayoutInflater): ActivityMineAboutBinding {
        // Passing a null parent means no parent layout params are applied to the inflated root.
        val view = inflater.inflate(R.layout.activity_mine_about, null, false)
        // id is reassigned before each lookup so the exception at the end names the first view
        // that is missing. For example, if aboutUsItem is absent, id still holds R.id.aboutUsItem
        // when the throw runs.
        var id = R.id.privacyPolicyItem
        val privacyPolicyItem = ViewBindings.findChildViewById(view, id) as RelativeLayout?
        if (privacyPolicyItem != null) {
            id = R.id.aboutUsItem
            val aboutUsItem = ViewBindings.findChildViewById(view, id) as RelativeLayout?
            if (aboutUsItem != null) {
                id = R.id.userAgreementItem
                val userAgreementItem = ViewBindings.findChildViewById(view, id) as RelativeLayout?
                if (userAgreementItem != null) {
                    id = R.id.childrenPrivacyItem
                    val childrenPrivacyItem = ViewBindings.findChildViewById(view, id) as RelativeLayout?
                    if (childrenPrivacyItem != null) {
                        id = R.id.permissionPolicyItem
                        val permissionPolicyItem = ViewBindings.findChildViewById(view, id) as RelativeLayout?
                        if (permissionPolicyItem != null) {
                            id = R.id.itemsContainer
                            val itemsContainer = ViewBindings.findChildViewById(view, id) as LinearLayout?
                            if (itemsContainer != null) {
                                // If the root is not a LinearLayout, this cast fails with
                                // ClassCastException instead of the missing-view message.
                                val root = view as LinearLayout
                                id = R.id.versionText
                                val versionText = ViewBindings.findChildViewById(view, id) as TextView?
                                if (versionText != null) {
                                    id = R.id.header
                                    val header = ViewBindings.findChildViewById(view, id) as SecondaryHeaderView?
                                    if (header != null) {
                                        return ActivityMineAboutBinding(
                                            root, privacyPolicyItem, aboutUsItem, userAgreementItem,
                                            childrenPrivacyItem, permissionPolicyItem, itemsContainer,
                                            versionText, header
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initViews() {
        viewModel.loadAboutInfo()
    }

    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.header.setTitle(getString(R.string.about_title))
        binding.header.setStatusBarInsetEnabled(true)
        // The version is supplied as the format argument of the about_version string.
        binding.versionText.text = getString(R.string.about_version, "2.8.00")

        // Each row gets its own listener built from this activity and a distinct index from 0 to
        // 4, so swapping indices changes which row opens which article.
        binding.userAgreementItem.setOnClickListener(AboutArticleClickListener(this, 0))
        binding.privacyPolicyItem.setOnClickListener(AboutArticleClickListener(this, 1))
        binding.childrenPrivacyItem.setOnClickListener(AboutArticleClickListener(this, 2))
        binding.permissionPolicyItem.setOnClickListener(AboutArticleClickListener(this, 3))
        binding.aboutUsItem.setOnClickListener(AboutArticleClickListener(this, 4))
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // collect suspends for as long as the scope lives. Each emission first clears the
            // container, so earlier lines are never duplicated.
            viewModel.uiStateFlow.collect { uiState ->
                binding.itemsContainer.removeAllViews()
                uiState.items.forEach { bean ->
                    val text = TextBuilderUtils.concat(bean.label, bean.value)
                    // return@forEach skips only this bean, acting like continue. Beans whose
                    // joined text is blank add no view.
                    if (text.isBlank()) {
                        return@forEach
                    }
                    val itemView = TextView(this@MineAboutActivity).apply {
                        this.text = text
                        setTextColor(getColor(R.color.themeText))
                        // getDimension already returns pixels, so the unit is PX. Using SP here
                        // would scale the size a second time.
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.textSize_3_normal)
                        )
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                            // The top margin spaces each line from the one before it, and from the
                            // container's top edge for the first line.
                            topMargin = resources.getDimensionPixelSize(R.dimen.padding_8)
                        }
                    }
                    binding.itemsContainer.addView(itemView)
                }
            }
        }
    }

    /**
     * The path is resolved through AppBusinessConfig.buildApiUrl, and the title is passed
     * unchanged to the web view.
     */
    fun openPage(path: String, title: String) {
        val url = AppBusinessConfig.buildApiUrl(path)
        appNavigator.openWebView(this, url, title)
    }

}
