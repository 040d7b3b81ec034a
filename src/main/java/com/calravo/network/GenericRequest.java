/*
 * Generic JSON call to the marketplace service. The action name given to the constructor is
 * appended to API + "MarketplaceService.svc/", the payload from getPayload is written as the body,
 * and the UTF-8 reply is parsed by Gson into the given type. Subclasses change the body by
 * overriding getPayload, and setRequestMethod switches to GET and must be called before RoboSpice
 * runs the request. For example, action "ChangePassword" with Integer.class POSTs to
 * .../MarketplaceService.svc/ChangePassword and returns the reply as an Integer.
 */
package com.calravo.network;

import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.calravo.CalraVoApplication;
import com.calravo.utils.Utils;
import com.octo.android.robospice.request.okhttp.OkHttpSpiceRequest;
import com.squareup.okhttp.OkUrlFactory;
import java.net.HttpURLConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

public class GenericRequest<R,T> extends OkHttpSpiceRequest<T> {

    /**
     * Protected so subclasses can build the body from it, as the JSON-string variant does by
     * returning it unchanged.
     */
    protected R request;
    protected Class<T> type;
    protected String requestURI;
    private RequestMethod requestMethod = RequestMethod.POST;

    public GenericRequest(String requestURI, R request, Class<T> type) {
        super(type);
        this.type = type;
        this.requestURI = requestURI;
        this.request = request;
    }

    @Override
    public T loadDataFromNetwork() throws Exception {
        getOkHttpClient().setConnectTimeout(CalraVoApplication.CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        getOkHttpClient().setReadTimeout(CalraVoApplication.READ_TIMEOUT, TimeUnit.SECONDS);
        setRetryPolicy(CalraVoApplication.getRetryPolicy());

        Uri.Builder b = Uri.parse(getRequestURI()).buildUpon();

        Gson g = new Gson();
        URI uri = new URI(b.build().toString());
        OkUrlFactory fac = new OkUrlFactory(getOkHttpClient());
        HttpURLConnection con = fac.open(uri.toURL());

        con.setRequestMethod(requestMethod.name());
        // Output is enabled only for POST.
        if (requestMethod == RequestMethod.POST)
            con.setDoOutput(true);
        con.setDoInput(true);
        con.setRequestProperty("Content-Type", "application/json");
        Utils.log("--------------------------" + getRequestURI());

        String payload = getPayload();
        // A null payload, which the default getPayload returns for a null request, sends no body
        // at all.
        if (payload != null) {
            // The payload may carry passwords, so only its size is logged
            Utils.log("Payload: " + payload.length() + " chars");
            OutputStream out = con.getOutputStream();
            try {
                out.write(payload.getBytes());
            } finally {
                if (out != null)
                    out.close();
            }
        }
        InputStream in = null;
        try {
            // The inner catch only logs the cause and rethrows, so the finally block still closes
            // the stream and RoboSpice still sees the failure.
            try {
                in = con.getInputStream();
            } catch (Exception e) {
                Log.e("Marketplace application", e.getMessage(), e);
                throw e;
            }

            String responce = IOUtils.toString(in, "UTF-8");
            // The log line is prefixed with the target type name, such as java.lang.Integer.
            Utils.log(type.getName() + " Response: " + responce);
            return transformResponse(g, responce);
        } finally {
            if (in != null)
                in.close();
        }
    }

    public void setRequestMethod(RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    private T transformResponse(Gson g, String responce) {
        return g.fromJson(responce, type);
    }

    /**
     * Default body: the request object as Gson JSON, or null when there is no request.
     */
    protected String getPayload() {
        if (request != null) {
            return new Gson().toJson(request);
        }
        return null;
    }

    private String getRequestURI() {
        Log.e("APIUrl", CalraVoApplication.API + "MarketplaceService.svc/" + requestURI);
        return CalraVoApplication.API + "MarketplaceService.svc/" + requestURI;
    }

    public enum RequestMethod {
        POST, GET
    }
}
