/*
 * Shows each search-result POI selection as a row of two texts, the name from displayName and the
 * address from trimmedAddress. createBinding inflates the row layout by its numeric ID and checks
 * five child views in a fixed order, failing fast if any is absent. onBindItem then fills the
 * binding that createBinding built, touching only the two texts.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.databinding.ItemHomeSearchPoiBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

/**
 * 搜索结果列表：名称 + 地址。
 */
class HomeSearchPoiAdapter : ViewBindingQuickAdapter<HomeSearchPoiSelection, ItemHomeSearchPoiBinding>() {
    /**
     * Only plain text assignments happen here, so every bind overwrites both texts and a reused
     * row shows nothing of its previous item.
     */
    override fun onBindItem(holder: ItemHomeSearchPoiBinding, item: HomeSearchPoiSelection, position: Int) {
        holder.tvName.text = item.displayName
        holder.tvAddress.text = item.trimmedAddress
    }

    // 逐个查找必需的子 View，缺失时以其资源名报错。
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeSearchPoiBinding {
        val view = inflater.inflate(2131558654, parent, false)
        // missingId is moved forward before each lookup, so the throw below names whichever view
        // failed first; for example, if the second lookup returns null, missingId already holds
        // 2131363953.
        var missingId = 2131362508
        if ((ViewBindings.findChildViewById<ImageView>(view, 2131362508)) != null) {
            missingId = 2131363953
            val tvAddress = ViewBindings.findChildViewById<TextView>(view, 2131363953)
            if (tvAddress != null) {
                missingId = 2131363954
                val tvName = ViewBindings.findChildViewById<TextView>(view, 2131363954)
                if (tvName != null) {
                    missingId = 2131363955
                    if ((ViewBindings.findChildViewById<TextView>(view, 2131363955)) != null) {
                        missingId = 2131364358
                        val divider = ViewBindings.findChildViewById<View>(view, 2131364358)
                        if (divider != null) {
                            // Only the RelativeLayout root, the address and name texts and the
                            // divider reach the binding; the ImageView and the third TextView only
                            // have to exist.
                            return ItemHomeSearchPoiBinding(view as RelativeLayout, tvAddress, tvName, divider)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
