/*
 * Base RxJava subscriber that turns a failure into a user message on the given view and then
 * returns the view to its main state. Subclasses supply onNext; completion does nothing here.
 */
package com.syrivia.wuji.base;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.syrivia.wuji.data.remote.exception.WJApiException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {
    private BaseView mView;

    /**
     * With no view, onError returns early, so errors are dropped without any message.
     */
    public CommonSubscriber() {

    }

    public CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onError(Throwable t) {
        if (mView == null) {
            return;
        }
        // Checks run in order and the first match wins; timeout types are tested separately from
        // socket errors.
        if (t instanceof SocketException || t instanceof UnknownHostException) {
            mView.showMessage("网络异常！");
        } else if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
            mView.showMessage("请求超时！");
        } else if (t instanceof JsonParseException) {
            mView.showMessage("数据解析失败！");
        } else if (t instanceof HttpException) {
            mView.showMessage("数据加载失败！");
        } else if(t instanceof WJApiException && !TextUtils.isEmpty(t.getMessage())){
            mView.showMessage(t.getMessage());
        } else {
            mView.showMessage("未知错误！");
        }
        // Runs after every message, so a loading HUD shown for the request is hidden whatever the
        // error.
        mView.stateMain();
    }

    @Override
    public void onComplete() {

    }
}
