/*
 * Shows the page from the url extra in a WebView with JavaScript on, keeps followed links inside
 * that view, and opens MainActivity on back when it was launched from the splash or start flow.
 */
package com.dorsano.video.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorsano.video.R;

public class WebActivity extends BaseActivity{

    private String url;
    protected String comeFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle extras = getIntent().getExtras();
        if ( extras != null){
            url = extras.getString("url");
            // The extra key is spelled comeform, and callers must use that same spelling.
            if (extras.containsKey("comeform")){
                comeFrom = extras.getString("comeform");
            }
        }
        WebView web = findView(R.id.webview);
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(url);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                view.loadUrl(link);
                // Loading the link in this view and returning true keeps navigation here instead
                // of handing it to the system.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {

        if (! TextUtils.isEmpty(comeFrom)
                && (comeFrom.equals("SplashActivity") || comeFrom.equals("startApp"))) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
