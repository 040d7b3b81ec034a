package com.octo.android.robospice.request.okhttp;

import com.octo.android.robospice.request.SpiceRequest;
import com.squareup.okhttp.OkHttpClient;

/**
 * Stand-in for the robospice-okhttp request (that module is not available here): a SpiceRequest
 * that runs with the OkHttpClient its OkHttpSpiceService gives it.
 */
public abstract class OkHttpSpiceRequest<T> extends SpiceRequest<T> {

    private OkHttpClient okHttpClient;

    public OkHttpSpiceRequest(Class<T> clazz) {
        super(clazz);
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
