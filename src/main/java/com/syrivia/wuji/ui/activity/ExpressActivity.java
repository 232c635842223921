/*
 * Shows the tracking page for one shipment in a WebView. The number passed under KEY becomes the
 * id query parameter of a fixed order/express page, which loads with JavaScript on and a
 * single-column layout. With no intent number, or an empty one, nothing is loaded and the view
 * stays blank.
 */
package com.syrivia.wuji.ui.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.base.SimpleActivity;

public class ExpressActivity extends SimpleActivity {

    public static final String KEY = "key_no";

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.express_webView) WebView mWebView;

    @Override
    protected void onViewCreated() {
        mTvTitle.setText("物流详情");
    }

    @Override
    protected void initEventAndData() {
        if (getIntent() != null) {
            String no = getIntent().getStringExtra(KEY);
            if (!TextUtils.isEmpty(no)) {
                // The number is inserted into the query as given, with no URL encoding; for 123
                // the path ends in order/express?id=123.
                String url = String.format("%sorder/express?id=%s", "https://app.example/", no);

                initWebView(url);
            }
        }
    }

    private void initWebView(String url) {
        WebSettings webViewSettings = mWebView.getSettings();
        // SINGLE_COLUMN lays page content out in one column to the view width, and the horizontal
        // scroll bar is hidden below to match.
        webViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webViewSettings.setJavaScriptEnabled(true);


        mWebView.setHorizontalScrollBarEnabled(false);

        mWebView.loadUrl(url);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_express;
    }

    @Override
    protected void onDestroy() {
        // Destroys the page and drops the field reference before the base class runs its own
        // teardown.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }
}
