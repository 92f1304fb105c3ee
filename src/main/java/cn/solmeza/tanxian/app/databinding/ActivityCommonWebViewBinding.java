/*
 * Inflates a layout into a LinearLayout root and binds its header and web view children, both of
 * which must be present. inflate looks them up in order and records each id before its lookup, so
 * the failure message names the right view; getRoot hands back the root.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_common_web_view} 的视图绑定辅助类。
 */
public final class ActivityCommonWebViewBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final LinearLayout rootLayout;

    public final SecondaryHeaderView header;
    public final WebView webView;

    public ActivityCommonWebViewBinding(
            LinearLayout rootLayout,
            SecondaryHeaderView header,
            WebView webView
    ) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.webView = webView;
    }

    /**
     * 使用布局实例化器创建 ViewBinding。
     */
    public static ActivityCommonWebViewBinding inflate(LayoutInflater inflater) {
        // The layout id is a literal and no parent is passed, so the root gets no container layout
        // params.
        View root = inflater.inflate(2131558437, null, false);
        LinearLayout rootView = (LinearLayout) root;
        int missingId;

        // Example: if the header is found and the web view is absent, missingId holds the second
        // id when the branch falls through, and that id is the one reported.
        missingId = 2131364380;
        SecondaryHeaderView header = (SecondaryHeaderView) ViewBindings.findChildViewById(root, 2131364380);
        if (header != null) {
            missingId = 2131364423;
            WebView webView = (WebView) ViewBindings.findChildViewById(root, 2131364423);
            if (webView != null) {
                return new ActivityCommonWebViewBinding(rootView, header, webView);
            }
        }

        // 缺少必需的子 View 时报告其资源名
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        // Reached only if the reporting call returns.
        return null;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
