/*
 * Shows a fixed purchasing explanation screen with a title, a back button that closes it, and a
 * button that asks for confirmation before placing a phone call. Nothing needs loading at start,
 * so initEventAndData stays empty.
 */
package com.syrivia.wuji.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivia.wuji.R;
import com.syrivia.wuji.base.SimpleActivity;

/**
 * 进货说明
 */
public class PurchasingExplainActivity extends SimpleActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onViewCreated() {
        mTvTitle.setText(getResources().getString(R.string.purchasing_explain_tv_title));
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_purchasing_explain;
    }

    @OnClick(R.id.purchasing_goodsContract_btn_commit)
    void onClickCall() {
        // The dialog is not cancelable, so only one of its two buttons closes it, and both dismiss
        // it explicitly.
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("拨打电话：130-0000-0000")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL places the call directly rather than opening the dialer with
                        // the number filled in; the tel: URI carries the number.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + "13000000000");
                        callIntent.setData(data);
                        startActivity(callIntent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }
}
