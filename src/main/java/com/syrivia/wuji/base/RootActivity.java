/*
 * Adds a modal loading HUD to BaseActivity, toggled by stateLoading and stateMain. A state field
 * makes repeated calls to either method no-ops, so each show pairs with at most one dismiss.
 */
package com.syrivia.wuji.base;

import android.util.Log;

import com.kaopiz.kprogresshud.KProgressHUD;


public abstract class RootActivity<T extends BasePresenter> extends BaseActivity<T> {
    private static final int STATE_LOADING = 1;
    private static final int STATE_MAIN = 0;
    /**
     * Only STATE_MAIN or STATE_LOADING; it gates both toggles.
     */
    private int currentState;
    private KProgressHUD mProgressHud;

    /**
     * Starts in main state, so a stateMain call before any loading does nothing.
     */
    public RootActivity() {
        currentState = STATE_MAIN;
    }

    @Override
    protected void initEventAndData() {
        // Built here but not shown; if a subclass override skips super, stateLoading builds the
        // HUD itself.
        mProgressHud = KProgressHUD.create(mContext)
                .setLabel("加载中")
                .setMaxProgress(100);
    }

    public void stateError() {

    }

    /**
     * A second call while already loading returns at once, so the HUD is shown once.
     */
    public void stateLoading() {
        if (currentState == STATE_LOADING) {
            return;
        }
        Log.d("cc", "stateLoading: ");
        currentState = STATE_LOADING;
        if (mProgressHud != null) {
            Log.d("cc", "show: ");
            mProgressHud.show();
        } else {
            // Fallback for a call made before initEventAndData has created the HUD.
            mProgressHud = KProgressHUD.create(mContext)
                    .setLabel("加载中")
                    .setMaxProgress(100)
                    .show();
        }
    }

    public void stateMain() {
        // Already main means nothing to dismiss.
        if (currentState == STATE_MAIN) {
            return;
        }
        Log.d("cc", "stateMain: ");
        currentState = STATE_MAIN;
        if (mProgressHud != null) {
            Log.d("cc", "dismiss: ");
            mProgressHud.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A HUD still showing when the screen goes is dismissed with it.
        stateMain();
        super.onDestroy();
    }
}
