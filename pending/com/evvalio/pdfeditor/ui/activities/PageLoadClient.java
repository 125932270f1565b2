package com.evvalio.pdfeditor.ui.activities;

import android.annotation.TargetApi;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.viewbinding.ActivityPolicyBinding;

import p4.o_2;

/**
 * Swaps the policy screen from spinner to content when a page finishes loading.
 */
public final class PageLoadClient extends WebViewClient {
    public final ActivityPolicyBinding binding;

    public PageLoadClient(ActivityPolicyBinding binding) {
        super();
        this.binding = binding;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        o_2.e(webView, "view");
        o_2.e(url, "url");
        super.onPageFinished(
                webView,
                url);
        // 0 is View.VISIBLE and 8 is View.GONE. Both calls run together, so content and spinner
        // switch in one step.
        binding.nestedScrollView.setVisibility(0);
        binding.progressBar.setVisibility(8);
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        o_2.e(webView, "view");
        o_2.e(description, "description");
        o_2.e(failingUrl, "failingUrl");
    }

    /**
     * This overload exists only from API 23. Older devices call the four-argument overload above.
     */
    @Override
    @TargetApi(23)
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        o_2.e(webView, "view");
        o_2.e(webResourceRequest, "req");
        o_2.e(webResourceError, "rerr");
    }
}
