/*
 * Shows one of four regional pages, about us, FAQ, terms or privacy policy, in a WebView.
 * newIntent reads the URL from the application's bootstrap regional config and stores it with a
 * fixed title in the URL and TITLE extras. onCreate reads both back, sets the title and loads the
 * page with JavaScript on. The progress bar shows from load start until the page finishes or an
 * error arrives.
 */
package com.briveno.android.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briveno.android.R;
import com.briveno.android.databinding.ActivityStaticPagesBinding;
import com.briveno.android.commonactivity.BriveNoApplication;
import com.briveno.android.viewmodel.StaticPagesPresenter;
import com.briveno.android.util.LocaleUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StaticPagesActivity extends AppCompatActivity {
    /**
     * Kept as a field because the WebViewClient callbacks toggle its progress bar after onCreate
     * returns.
     */
    private ActivityStaticPagesBinding binding;

    /**
     * Builds the launch intent from the bootstrap's regional config. The defaults "" and
     * "BriveNo" remain only for a PageType with no case below.
     */
    public static Intent newIntent(Context context, PageType pageType) {
        Intent stackIntent = new Intent(context, StaticPagesActivity.class);

        String url = "";
        String title = "BriveNo";
        // A null pageType throws NullPointerException at this switch.
        switch (pageType) {
            case ABOUT_US:
                // getBootstrap() and getRegionalConfig() are dereferenced directly, so both must
                // be non-null whenever a page is requested.
                url = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getAboutUsUrl();
                title = "About Us";
                break;
            case FAQ:
                url = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getFaqUrl();
                title = "FAQ";
                break;
            case TERMS_AND_CONDITION:
                url = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getTermsConditionsUrl();
                title = "Terms And Conditions";
                break;
            case PRIVACY_POLICY:
                url = BriveNoApplication.fromContext(context).getBootstrap().getRegionalConfig().getPrivacyPolicy();
                title = "Privacy Policy";
                break;
        }

        stackIntent.putExtra("URL", url);
        stackIntent.putExtra("TITLE", title);

        return stackIntent;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityStaticPagesBinding) DataBindingUtil.setContentView(this, R.layout.activity_static_pages);
        StaticPagesPresenter viewModel = new StaticPagesPresenter(this);
        binding.setViewModel(viewModel);

        // Expects the extras written by newIntent; the same keys must be used on both sides.
        String url = getIntent().getStringExtra("URL");
        String title = getIntent().getStringExtra("TITLE");

        binding.txtTitle.setText(title);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Also fires after a load error, so the bar ends hidden on success or failure.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
            }

            // Target of the API 23+ overload below, so both error paths hide the progress bar the
            // same way.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
                binding.progressBar.setVisibility(View.GONE);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }
        });

        // Shown before loadUrl so the bar is visible even before onPageStarted fires.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(url);
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        Context newBase = LocaleUtils.applyDeviceLocale(baseContext);
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Each constant has a case in newIntent; a constant without one launches with an empty URL and
     * the default "BriveNo" title.
     */
    public enum PageType {
        FAQ,
        ABOUT_US,
        TERMS_AND_CONDITION,
        PRIVACY_POLICY
    }
}
