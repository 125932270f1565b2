/*
 * WebView client for the policy screen that swaps the progress bar for the scrolling content once
 * a page finishes loading; both error callbacks only check their arguments for null.
 */
package com.evvalio.pdfeditor.ui.activities;

import android.annotation.TargetApi;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.viewbinding.ActivityPolicyBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PageLoadClient extends WebViewClient {
    public final ActivityPolicyBinding binding;

    public PageLoadClient(ActivityPolicyBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // checkNotNullParameter throws NullPointerException naming the parameter when the platform
        // passes null.
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(
                webView,
                url);
        // 0 is View.VISIBLE and 8 is View.GONE, so the content is shown before the spinner is
        // hidden.
        binding.nestedScrollView.setVisibility(0);
        binding.progressBar.setVisibility(8);
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
    }

    @Override
    @TargetApi(23)
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "req");
        Intrinsics.checkNotNullParameter(webResourceError, "rerr");
    }
}
