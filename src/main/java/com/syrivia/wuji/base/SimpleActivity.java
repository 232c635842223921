/*
 * Base activity that sets the layout, binds views and registers itself in ActivityUtil on create,
 * then calls the subclass hooks. It tracks pause so refreshData runs only when the screen returns,
 * hides the soft keyboard on touch-up when SoftKeyboardUtil says so, and unbinds and unregisters
 * on destroy.
 */
package com.syrivia.wuji.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrivia.wuji.util.ActivityUtil;
import com.syrivia.wuji.util.SoftKeyboardUtil;

public abstract class SimpleActivity extends AppCompatActivity {
    protected Activity mContext;
    private Unbinder mUnBinder;
    /**
     * True from onPause or onStop until the next onResume; drives refreshData.
     */
    protected boolean mIsOnPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up views in it.
        setContentView(setLayoutResourceID());
        ActivityUtil.addActivity(this);
        mUnBinder = ButterKnife.bind(this);
        // mContext is set before the hooks below, which may use it.
        mContext = this;
        mIsOnPause = false;
        // onViewCreated always runs before initEventAndData.
        onViewCreated();
        initEventAndData();
    }

    protected void onViewCreated() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("cc", "onResume: ");
        // The first onResume after onCreate finds the flag false, so refreshData runs only on a
        // return from pause or stop.
        if (mIsOnPause) {
            mIsOnPause = false;
            refreshData();
        }
    }

    protected void refreshData() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("cc", "onPause: ");
        mIsOnPause = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also set here, so the flag holds even if onStop follows without an onPause call reaching
        // this class.
        mIsOnPause = true;
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        ActivityUtil.removeActivity(this);
        // Releases the view bindings; fields bound by ButterKnife must not be used after this.
        mUnBinder.unbind();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger lift is checked, so the keyboard is not hidden mid-gesture.
        if(ev.getAction() == MotionEvent.ACTION_UP){
            View v = getCurrentFocus();
            if(SoftKeyboardUtil.isShouldHide(v,ev)){
                SoftKeyboardUtil.hideSoftKeyboard(mContext, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shortcut to open an activity of the given class with an explicit intent from this screen.
     */
    protected void startActivity(Class cls){
        startActivity(new Intent(mContext,cls));
    }

    /**
     * Places the call only with the CALL_PHONE permission granted. Without it the permission is
     * asked for, and the call takes another tap once it is granted.
     */
    protected void startCall(Intent intent) {
        if (ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        } else {
            // Request code 1 identifies this request in any permission-result callback.
            ActivityCompat.requestPermissions(mContext,
                    new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }

    protected abstract void initEventAndData();

    /**
     * Returns the layout resource onCreate inflates; it is called before views are bound.
     */
    protected abstract int setLayoutResourceID();
}
