/*
 * Two WebView hooks: every link stays in the same view, and each GET whose address HttpUtil.url
 * changes is fetched by OkHttp from the new address and given back as the response. Without the
 * setting the rewrite returns the same string, and the WebView loads everything itself.
 */
package com.norlelin.shop.android.view;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlelin.shop.android.httputil.HttpUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the pages a web view opens inside it, and loads them from the address that the setting shop.server
 * names (HttpUtil.url), like every other request of the app.
 */
public class AutoWebViewClient extends WebViewClient {
    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false has the WebView load the link itself instead of passing it to another
        // app.
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String target = HttpUtil.url(url);
        // Only GETs are forwarded, because the intercepted request carries no body to resend.
        if (target.equals(url) || !"GET".equals(request.getMethod())) {
            return null;
        }
        try {
            // execute() blocks, which is allowed here because shouldInterceptRequest runs off the
            // main thread.
            Response response = client.newCall(new Request.Builder().url(target).build()).execute();
            MediaType type = response.body().contentType();
            // A missing content type falls back to text/html with UTF-8; text/css; charset=utf-8
            // gives text/css and UTF-8.
            return new WebResourceResponse(type == null ? "text/html" : type.type() + "/" + type.subtype(),
                    type == null || type.charset() == null ? "UTF-8" : type.charset().name(),
                    response.body().byteStream());
        } catch (IOException e) {
            // Returning null on a network error lets the WebView load the original address itself.
            return null;
        }
    }
}
