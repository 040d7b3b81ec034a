package com.octo.android.robospice.okhttp;

import java.util.Set;

import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.request.CachedSpiceRequest;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.okhttp.OkHttpSpiceRequest;
import com.squareup.okhttp.OkHttpClient;

/**
 * Stand-in for the robospice-okhttp service (that module is not available here): a SpiceService
 * that owns one OkHttpClient and hands it to every OkHttpSpiceRequest before the request is queued.
 * Subclasses still supply the cache manager.
 */
public abstract class OkHttpSpiceService extends SpiceService {

    private OkHttpClient okHttpClient;

    protected OkHttpClient createOkHttpClient() {
        return new OkHttpClient();
    }

    private synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = createOkHttpClient();
        }
        return okHttpClient;
    }

    @Override
    public void addRequest(CachedSpiceRequest<?> request, Set<RequestListener<?>> listRequestListener) {
        SpiceRequest<?> inner = request.getSpiceRequest();
        if (inner instanceof OkHttpSpiceRequest) {
            ((OkHttpSpiceRequest<?>) inner).setOkHttpClient(getOkHttpClient());
        }
        super.addRequest(request, listRequestListener);
    }
}
