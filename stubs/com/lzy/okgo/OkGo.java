// Stand-in for OkGo (com.lzy.okgo), which no registry serves: only OkGo.get, the GET request the
// download screens hand to OkDownload.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
