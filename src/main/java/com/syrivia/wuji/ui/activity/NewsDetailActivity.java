/*
 * Shows one news item in a WebView. After the view is created, the WebView is configured once, and
 * initEventAndData builds a page address from the integer id in the launching intent and loads it.
 * The WebViewClient shows the progress bar when a page starts and hides it when it finishes, and
 * the WebChromeClient feeds load progress into the bar in between. Pause, resume and destroy are
 * forwarded to the WebView so its work follows the screen's lifecycle.
 */
package com.syrivia.wuji.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.base.SimpleActivity;

public class NewsDetailActivity extends SimpleActivity{

    /**
     * Intent extra key for the integer news id. A missing extra reads as -1, which
     * initEventAndData treats as "nothing to load".
     */
    public static final String KEY_NEWS_ID = "news_id";

    @BindView(R.id.newsDetail_webView)
    WebView mWebView;

    @BindView(R.id.newsDetail_progressBar)
    ProgressBar mProgressBar;


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initWebView();
    }

    @Override
    protected void initEventAndData() {
        if (getIntent() != null){
            int newsId = getIntent().getIntExtra(KEY_NEWS_ID,-1);
            // With no id the WebView stays blank and the progress bar is never shown.
            if (newsId!=-1) {
                //加载数据
                mWebView.loadUrl(String.format("https://app.example/news/show?id=%s",newsId));
            }
        }
    }

    private void initWebView(){
        // A wide viewport with overview mode lets pages fit the screen width. The single-column
        // layout reflows text into one column.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollContainer(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The null checks cover page callbacks that arrive after onDestroy has cleared
                // mWebView.
                if (mWebView != null && mProgressBar != null){
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mWebView != null && mProgressBar != null){
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
                super.onPageFinished(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mWebView != null && mProgressBar != null){
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_news_detail;
    }

    @OnClick(R.id.image_toolbar_back)
    void onClickBack(){
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null){
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null){
            mWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null){
            // Clearing the field after destroy makes the client callbacks and the pause/resume
            // guards skip the destroyed view.
            mWebView.destroy();
            mWebView = null;
        }
    }
}
