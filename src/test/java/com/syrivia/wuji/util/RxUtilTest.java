/*
 * Checks RxUtil.handleResult, which unwraps a WJResponse. Code 200 passes the data on, and any
 * other code ends the stream with a WJApiException carrying that code and message. handle builds
 * the response from JSON with Gson and subscribes with a TestSubscriber.
 */
package com.syrivia.wuji.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrivia.wuji.data.remote.exception.WJApiException;
import com.syrivia.wuji.data.remote.response.WJResponse;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;

public class RxUtilTest {

    /** Parses the response as the app's Gson converter does and runs it through handleResult. */
    private static TestSubscriber<String> handle(int code, String msg, String data) {
        // The values are formatted into the JSON without escaping, so msg and data must not
        // contain quotes or backslashes.
        WJResponse<String> response = new Gson().fromJson(
                String.format("{\"code\":%d,\"msg\":\"%s\",\"data\":\"%s\"}", code, msg, data),
                new TypeToken<WJResponse<String>>() {
                }.getType());
        // The explicit type argument binds handleResult to String data.
        return Flowable.just(response).compose(RxUtil.<String>handleResult()).test();
    }

    @Test
    public void okCodePassesTheDataThrough() {
        handle(200, "成功", "payload").assertResult("payload");
    }

    @Test
    public void otherCodeBecomesApiExceptionWithCodeAndMessage() {
        TestSubscriber<String> result = handle(11012, "验证码错误", "ignored");
        // Nothing is emitted for a failing code; its data is dropped.
        result.assertNoValues();
        result.assertError(WJApiException.class);
        WJApiException error = (WJApiException) result.errors().get(0);
        assertEquals(11012, error.getCode());
        assertEquals("验证码错误", error.getMessage());
    }
}
