package com.syrivia.wuji.util;

import com.syrivia.wuji.app.Constants;
import com.syrivia.wuji.data.remote.exception.WJApiException;
import com.syrivia.wuji.data.remote.response.WJResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Rx helpers shared by the presenters.
 */
public class RxUtil {

    /**
     * Runs the request on the io scheduler and delivers its result on the main thread.
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Unwraps the data of a successful response; any other code becomes a WJApiException with the
     * server's code and message.
     */
    public static <T> FlowableTransformer<WJResponse<T>, T> handleResult() {
        return new FlowableTransformer<WJResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<WJResponse<T>> upstream) {
                return upstream.flatMap(new Function<WJResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(WJResponse<T> response) {
                        if (response.getCode() == Constants.STATUS_OK) {
                            return Flowable.just(response.getData());
                        }
                        return Flowable.error(new WJApiException(response.getCode(), response.getMsg()));
                    }
                });
            }
        };
    }
}
