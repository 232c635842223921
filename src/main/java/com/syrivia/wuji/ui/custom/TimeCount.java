/*
 * Counts down on a verification-code button: while it ticks, the button is disabled, grey and
 * shows the seconds left. On finish, it is re-enabled with its colour and label restored. The
 * caller starts it with start().
 */
package com.syrivia.wuji.ui.custom;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.Button;

public class TimeCount extends CountDownTimer {

    private Button mBtnCount;

    public TimeCount(long millisInFuture, long countDownInterval, Button btnCount) {
        super(millisInFuture, countDownInterval);
        mBtnCount = btnCount;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mBtnCount.setEnabled(false);
        mBtnCount.setBackgroundColor(Color.GRAY);
        // Integer division truncates, e.g. 59,400 ms left shows 59秒.
        mBtnCount.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mBtnCount.setEnabled(true);
        mBtnCount.setBackgroundColor(Color.parseColor("#E47D71"));
        mBtnCount.setText("获取验证码");
    }
}
