/*
 * Shows a draggable floating ad, made of an image and a close button, and keeps drags apart from
 * taps. onInterceptTouchEvent lets the down reach the children and takes over the gesture once the
 * finger moves more than 5 px. onTouchEvent then moves the view within its parent, and on release
 * either ends a drag or forwards a tap to the child under the finger. setAdData shows or hides the
 * view and stores the jump target.
 */
package cn.solmeza.tanxian.app.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeUnreadAdBean
import cn.solmeza.tanxian.app.databinding.ViewDiscoverFloatingAdBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils

import unnamed.FloatingAdClickListener

/**
 * 发现界面的可拖动悬浮广告控件，支持关闭和点击跳转
 */
class DiscoverFloatingAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private val binding: ViewDiscoverFloatingAdBinding
    
    // 拖动相关变量
    private var lastRawX = 0f
    private var lastRawY = 0f
    
    // 广告跳转目标
    @JvmField
    var adTarget: String? = null

    @JvmField
    var onAdClickListener: ((String) -> Unit)? = null
    
    init {
        // 初始化ViewBinding
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_discover_floating_ad, this, false)
        // Inflated with attachToRoot false and added by hand, so that the binding is bound to that
        // inflated root.
        addView(rootView)
        binding = ViewDiscoverFloatingAdBinding.bind(rootView)
        
        // 为每个按钮单独设置点击监听器
        binding.adImage.setOnClickListener(FloatingAdClickListener(this, 0))
        binding.adClose.setOnClickListener(FloatingAdClickListener(this, 1))
    }
    
    private var downX = 0f
    private var downY = 0f
    
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录下初始触摸位置
                downX = ev.rawX
                downY = ev.rawY
                lastRawX = ev.rawX
                lastRawY = ev.rawY
                // Returning false lets the down reach the image or close button, so a plain tap
                // can be handled by them.
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // 计算移动距离
                val deltaX = ev.rawX - lastRawX
                // lastRawX/Y are not updated here, so the 5 px test measures from the down point;
                // after this returns true, later events go to onTouchEvent, which measures from
                // that same point.
                val deltaY = ev.rawY - lastRawY
                
                // 如果移动超过阈值，拦截事件
                if (kotlin.math.abs(deltaX) > 5 || kotlin.math.abs(deltaY) > 5) {
                    return true
                }
                return false
            }
        }
        return false
    }
    
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                lastRawX = ev.rawX
                lastRawY = ev.rawY
                // Reached when no child consumed the down; returning true keeps the rest of the
                // gesture in this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // 计算移动距离
                val deltaX = ev.rawX - lastRawX
                val deltaY = ev.rawY - lastRawY
                
                // 计算新位置
                var newX = x + deltaX
                // Raw screen deltas are added to the current position, so the view moves by the
                // same pixels the finger did.
                var newY = y + deltaY
                
                // 获取父视图边界
                val parentView = parent as? View
                val parentRect = Rect(
                    0, 0, // 使用parentView的左上角作为边界
                    parentView?.width ?: resources.displayMetrics.widthPixels, 
                    parentView?.height ?: resources.displayMetrics.heightPixels
                )
                
                // 底部预留50dp
                val maxY = parentRect.bottom - (50 * resources.displayMetrics.density).toInt()
                
                // 应用边界限制，超出边界时不移动
                if (newX >= parentRect.left && newX + width <= parentRect.right &&
                    newY >= parentRect.top && newY + height <= maxY) {
                    x = newX
                    y = newY
                    lastRawX = ev.rawX
                    lastRawY = ev.rawY
                }
                
                return true
            }
            MotionEvent.ACTION_UP -> {
                // 计算手指在屏幕上的总移动距离（视图随手指移动，故按 raw 坐标）
                val totalMoveX = kotlin.math.abs(ev.rawX - downX)
                val totalMoveY = kotlin.math.abs(ev.rawY - downY)
                
                // 如果移动距离超过阈值，认为是拖动，不触发点击事件
                if (totalMoveX >= 10 || totalMoveY >= 10) {
                    return true
                }
                
                // 检查ACTION_UP事件坐标是否在子控件范围内
                val imageForClick = binding.adImage
                val closeForClick = binding.adClose
                
                if (isPointInsideView(imageForClick, ev.x.toInt(), ev.y.toInt())) {
                    // 模拟点击
                    imageForClick.performClick()
                    return true
                } else if (isPointInsideView(closeForClick, ev.x.toInt(), ev.y.toInt())) {
                    // 模拟点击
                    closeForClick.performClick()
                    return true
                }
                // A release outside both children still consumes the event, without a click.
                return true
            }
        }
        return true
    }
    
    /**
     * 检查给定的坐标是否在指定子控件内部
     */
    private fun isPointInsideView(view: View, x: Int, y: Int): Boolean {
        val viewRect = Rect(
            view.left + view.paddingLeft,
            view.top + view.paddingTop,
            view.right - view.paddingRight,
            view.bottom - view.paddingBottom
        )
        // Both ends are inclusive and padding is excluded, so a child spanning 10..110 with 5 px
        // padding accepts 15..105.
        return x in viewRect.left..viewRect.right &&
                y in viewRect.top..viewRect.bottom
    }

    
    /**
     * 设置广告数据
     */
    fun setAdData(adData: HomeUnreadAdBean?) {
        if (adData == null) {
            // Null hides the view and clears the target, so no earlier jump target is kept.
            visibility = View.GONE
            adTarget = null
            return
        }
        visibility = View.VISIBLE
        
        adTarget = adData.act
        
        // 使用统一的Glide加载方法
        GlideUtils.loadImageSimple(binding.adImage, adData.image)
        GlideUtils.loadImageSimple(binding.adClose, adData.close)
    }
    
    /**
     * 设置广告点击监听器
     */
    fun setOnAdClickListener(listener: (String) -> Unit) {
        // Writes the same public field; this setter only gives Kotlin callers a lambda-style call.
        onAdClickListener = listener
    }
}
