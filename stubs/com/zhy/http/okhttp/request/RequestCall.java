// Stand-in for the OkHttpUtils library's RequestCall (see OkHttpUtils): runs the request on
// OkHttp's threads and reports to the callback on the main looper.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Every callback here gets the id 0, unlike OkHttpUtils, which passes on the id set on the
     * request builder.
     */
    public <T> void execute(final Callback<T> callback) {
        final Call call = OkHttpUtils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(call, e, callback);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, 0);
                    OkHttpUtils.getDelivery().post(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    deliverError(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(Call call, Exception e, Callback<?> callback) {
        OkHttpUtils.getDelivery().post(() -> callback.onError(call, e, 0));
    }
}
