package com.syrivia.wuji.base;

import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;


public abstract class RootActivity<T extends BasePresenter> extends BaseActivity<T> {
    /**
     * Tracks whether the progress HUD is shown so repeated calls do not show or dismiss it twice.
     */
    private static final int STATE_LOADING = 1;
    private static final int STATE_MAIN = 0;
    private int currentState;
    private KProgressHUD mProgressHub;

    public RootActivity() {
        currentState = STATE_MAIN;
    }

    @Override
    protected void initEventAndData() {
        // The HUD needs mContext, which SimpleActivity sets before calling initEventAndData.
        mProgressHub = KProgressHUD.create(mContext)
                .setLabel("加载中")
                .setMaxProgress(100);
    }

    public void stateError() {

    }

    public void stateLoading() {
        if (currentState == STATE_LOADING) {
            return;
        }
        Log.d("cc", "stateLoading: ");
        currentState = STATE_LOADING;
        if (mProgressHub != null) {
            Log.d("cc", "show: ");
            mProgressHub.show();
        } else {
            // Covers stateLoading called before initEventAndData created the HUD.
            mProgressHub = KProgressHUD.create(mContext)
                    .setLabel("加载中")
                    .setMaxProgress(100)
                    .show();
        }
    }

    public void stateMain() {
        if (currentState == STATE_MAIN) {
            return;
        }
        Log.d("cc", "stateMain: ");
        currentState = STATE_MAIN;
        if (mProgressHub != null) {
            Log.d("cc", "dismiss: ");
            mProgressHub.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A HUD still showing when the screen goes is dismissed with it.
        stateMain();
        super.onDestroy();
    }
}
