/*
 * Loads the URL from the "url" extra into a WebView with JavaScript enabled. The only action is
 * the back button, which finishes the activity.
 */
package com.torneza.ky.module.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;

/**
 * 网页：打开 extra "url"
 */
public class BrowserActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initToolBar() {

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        finish();
    }
}
