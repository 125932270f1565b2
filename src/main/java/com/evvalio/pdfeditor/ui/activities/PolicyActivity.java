/*
 * Screen that shows the privacy policy page in a WebView. Its view binding is inflated lazily by
 * BindingInflater on first read, and getBinding returns that same instance to every caller.
 * onCreate attaches the inset listener, wires the back button and shows the progress bar. It then
 * installs PageLoadClient and loads the URL from a string resource; the client later swaps the
 * progress bar for the content. The system back action simply finishes the screen.
 */
package com.evvalio.pdfeditor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.listeners.BaseStoragePermissionActivity;
import app.listeners.NavigationClickListener2;

import app.pdf.util.PdfAppUtils;

import app.viewbinding.ActivityPolicyBinding;

import com.evvalio.pdfeditor.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PolicyActivity extends BaseStoragePermissionActivity<ActivityPolicyBinding> {
    public static final int INITIAL_FLAG = 0;
    public final Lazy binding = LazyKt.lazy(new BindingInflater());

    @Override
    public final void onStorageGranted() {
    }

    @Override
    public final ActivityPolicyBinding getBinding() {
        return (ActivityPolicyBinding) binding.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly without calling super, so the default back handling is skipped.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPolicyBinding binding = getBinding();

        RelativeLayout rlMain = binding.rlMain;
        Intrinsics.checkNotNullExpressionValue(rlMain, "rlMain");
        PdfAppUtils.attachInsetListener(rlMain, this);
        binding.imgBack.setOnClickListener(new NavigationClickListener2(this, 1));
        // Returns the same Lazy value as above, so the layout is not inflated a second time.
        ActivityPolicyBinding binding2 = getBinding();
        // 0 is View.VISIBLE; the spinner stays shown until PageLoadClient hides it when the page
        // finishes.
        binding2.progressBar.setVisibility(0);
        binding2.webView.getSettings().setJavaScriptEnabled(true);
        // The client is installed before loadUrl so that the onPageFinished for this load reaches
        // it.
        binding2.webView.setWebViewClient(new PageLoadClient(binding2));
        binding2.webView.loadUrl(getResources().getString(R.string.privacy_policy_url));
    }

    /** Inflates the layout and binds its required views, failing on a missing one. */
    private final class BindingInflater extends Lambda implements Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Inflated without a parent, so the view is not attached to anything and gets no
            // parent layout params; it becomes the binding's root.
            View view = PolicyActivity.this.getLayoutInflater()
                    .inflate(R.layout.activity_policy, null, false);
            // missingId is set before each lookup, so falling through names the first absent view;
            // e.g. with imgBack and nestedScrollView found and progressBar absent, it holds
            // R.id.progressBar.
            int missingId = R.id.imgBack;
            AppCompatImageButton imgBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.imgBack);
            if (imgBack != null) {
                missingId = R.id.nestedScrollView;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedScrollView);
                if (nestedScrollView != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.rlMain;
                        RelativeLayout rlMain = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlMain);
                        if (rlMain != null) {
                            missingId = R.id.rlTop;
                            // rlTop and txtTitle must exist but are not kept in the binding.
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rlTop) != null) {
                                missingId = R.id.txtTitle;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.txtTitle) != null) {
                                    missingId = R.id.webView;
                                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                                    if (webView != null) {
                                        // The root is cast to RelativeLayout, separately from the
                                        // rlMain child found above; a layout with another root
                                        // type fails with ClassCastException.
                                        return new ActivityPolicyBinding((RelativeLayout) view, imgBack,
                                                nestedScrollView, progressBar, rlMain, webView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
