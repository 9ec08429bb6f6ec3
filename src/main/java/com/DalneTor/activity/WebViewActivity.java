/*
 * Shows a web page in a WebView under a toolbar with an up arrow. Subclasses change which page
 * loads by overriding pageUrl.
 */
package com.DalneTor.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.DalneTor.R;

/** Shows the page at the "url" extra, titled by the "title" extra when given. */
public class WebViewActivity extends BaseActivity {
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String title = getIntent().getStringExtra("title");
        // A missing title extra gives an empty title.
        getSupportActionBar().setTitle(title == null ? "" : title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow acts the same as Back.
                onBackPressed();
            }
        });
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links open inside this WebView instead of being handed
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl());
    }

    /**
     * Called once from onCreate after the WebView is configured. It reads the "url" extra by
     * default.
     */
    protected String pageUrl() {
        return getIntent().getStringExtra("url");
    }
}
