/*
 * Full-screen web page: initView pads for the status bar, enables JavaScript on the WebView, keeps
 * link navigation inside it and loads the saved address.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the page stored under "myUrl". Back closes it.
 */
public class UrlActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.wv_url)
    public WebView wv_url;

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        // JavaScript is off in a WebView by default, so pages that need scripts would not work
        // without this line.
        wv_url.getSettings().setJavaScriptEnabled(true);
        // Links open in this page, not in a browser.
        wv_url.setWebViewClient(new WebViewClient());
        wv_url.loadUrl(PreferenceUtil.getString("myUrl", ""));
    }
}
