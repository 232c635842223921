/*
 * Checks how CommonSubscriber turns an error passed to onError into what the view shows. Each kind
 * of exception gets a fixed message, and the state then switches to main. A RecordingView collects
 * the calls so their order can be compared as one list.
 */
package com.syrivia.wuji.base;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;
import com.syrivia.wuji.data.remote.exception.WJApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CommonSubscriberTest {

    /** Records what the subscriber tells the view, in order. */
    private static class RecordingView implements BaseView {
        /**
         * Messages and state names go into this one list, so the assertion checks their order as
         * well as their content.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void showMessage(String msg) {
            calls.add(msg);
        }

        @Override
        public void stateError() {
            calls.add("stateError");
        }

        @Override
        public void stateEmpty() {
            calls.add("stateEmpty");
        }

        @Override
        public void stateLoading() {
            calls.add("stateLoading");
        }

        @Override
        public void stateMain() {
            calls.add("stateMain");
        }
    }

    /** The view's calls after the error: the message, then the main state. */
    private static void assertShows(String message, Throwable error) {
        RecordingView view = new RecordingView();
        // The subclass is anonymous because onNext has to be implemented. Only onError is
        // exercised here, so onNext does nothing.
        new CommonSubscriber<Object>(view) {
            @Override
            public void onNext(Object o) {
            }
        }.onError(error);
        // The exception's simple class name is the assertion message, so a failure shows which
        // case broke.
        assertEquals(error.getClass().getSimpleName(), Arrays.asList(message, "stateMain"), view.calls);
    }

    @Test
    public void connectionFailuresAndTimeouts() {
        assertShows("网络异常！", new ConnectException("refused"));
        assertShows("网络异常！", new UnknownHostException("nowhere"));
        assertShows("请求超时！", new SocketTimeoutException("read timed out"));
        // A socket read timeout and a java.util.concurrent TimeoutException both give the same
        // timeout message.
        assertShows("请求超时！", new TimeoutException());
    }

    @Test
    public void unreadableAndHttpErrorResponses() {
        assertShows("数据解析失败！", new JsonParseException("bad json"));
        // Response.error builds a 404 Retrofit response, and HttpException wraps it the way a
        // failed call would.
        Response<Object> notFound = Response.error(404,
                ResponseBody.create(MediaType.parse("text/plain"), "Not Found"));
        assertShows("数据加载失败！", new HttpException(notFound));
    }

    @Test
    public void serverMessageOrUnknown() {
        assertShows("验证码错误", new WJApiException(11012, "验证码错误"));
        // An API exception with an empty message falls back to the unknown-error text, the same as
        // an exception that is not an API one.
        assertShows("未知错误！", new WJApiException(11012, ""));
        assertShows("未知错误！", new IllegalStateException("boom"));
    }
}
