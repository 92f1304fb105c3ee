package cn.solmeza.tanxian.app.ui.web;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import kotlin.text.StringsKt;

import unnamed.SafetyClassSupplier;

public final class ArticleLinkMessageHandler implements Handler.Callback {
    public final SafetyClassSupplier controller;
    public final ArticleContentLinkDispatcher dispatcher;
    public final WebView webView;

    public ArticleLinkMessageHandler(SafetyClassSupplier controller, ArticleContentLinkDispatcher dispatcher, WebView webView) {
        this.controller = controller;
        this.dispatcher = dispatcher;
        this.webView = webView;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int ignored = 0;
        String urlToLoad = msg.getData().getString("url");
        // A missing url extra is treated as empty, so it takes the blank path below.
        if (urlToLoad == null) {
            urlToLoad = "";
        }
        if (StringsKt.isBlank(urlToLoad)) {
            controller.invoke();
            // Both paths return true, so the message always counts as handled.
            return true;
        }
        dispatcher.handleUrl(webView, urlToLoad, true);
        return true;
    }
}
