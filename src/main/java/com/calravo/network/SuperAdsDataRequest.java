/*
 * Requests super-ads data for one language by building a JSON body with a single ModeOfLanguage
 * property, posting it to SaleCarSuperAds and mapping the UTF-8 reply to SuperAdsResponse with
 * Gson. RoboSpice invokes loadDataFromNetwork, which sets client timeouts and the retry policy,
 * opens an HttpURLConnection from the OkHttp client, writes the body and then reads the full
 * response before parsing.
 */
package com.calravo.network;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calravo.CalraVoApplication;
import com.calravo.domain.network.response.superAds.SuperAdsResponse;
import com.calravo.utils.Utils;
import com.octo.android.robospice.request.okhttp.OkHttpSpiceRequest;
import com.squareup.okhttp.OkUrlFactory;
import java.net.HttpURLConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

public class SuperAdsDataRequest extends OkHttpSpiceRequest<SuperAdsResponse> {

    /**
     * Language code sent as ModeOfLanguage, and null when the no-argument constructor is used.
     */
    private String lang;
    public SuperAdsDataRequest() {
        super(SuperAdsResponse.class);
    }

    public SuperAdsDataRequest(String lang) {
        super(SuperAdsResponse.class);
        this.lang = lang;
    }

    @Override
    public SuperAdsResponse loadDataFromNetwork() throws Exception {

        getOkHttpClient().setConnectTimeout(CalraVoApplication.CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        getOkHttpClient().setReadTimeout(CalraVoApplication.READ_TIMEOUT, TimeUnit.SECONDS);
        setRetryPolicy(CalraVoApplication.getRetryPolicy());
        Gson gson = new Gson();

        Uri.Builder b = Uri.parse(CalraVoApplication.API + "MarketService.svc/SaleCarSuperAds").buildUpon();
        URI uri = new URI(b.build().toString());

        InputStream in = null;

        OkUrlFactory urlFactory = new OkUrlFactory(getOkHttpClient());
        HttpURLConnection connectionImpl = urlFactory.open(uri.toURL());
        connectionImpl.setRequestMethod("POST");
        connectionImpl.setDoOutput(true);
        connectionImpl.setDoInput(true);
        connectionImpl.setRequestProperty("Content-Type", "application/json");
        // Built as JSON so the language value is escaped properly
        JsonObject body = new JsonObject();
        // String.valueOf turns a null lang into the text "null", so the property is always a JSON
        // string; for lang "en" the body is {"ModeOfLanguage":"en"}.
        body.addProperty("ModeOfLanguage", String.valueOf(lang));
        String postBody = gson.toJson(body);
        Utils.log("--------------------------" + CalraVoApplication.API + "MarketService.svc/SaleCarSuperAds");
        Utils.log("Payload: " + postBody);

        OutputStream os = connectionImpl.getOutputStream();
        try {
            // getBytes uses the platform default charset, while the response below is read as
            // UTF-8.
            os.write(postBody.getBytes());
        } finally {
            if (os != null) {
                os.close();
            }
        }
        try {
            in = connectionImpl.getInputStream();
            String dataAsString = IOUtils.toString(in, "UTF-8");
            Utils.log("Response: " + dataAsString);
            // Gson returns null for an empty body and throws on malformed JSON, which fails the
            // request.
            return gson.fromJson(dataAsString, SuperAdsResponse.class);
        } finally {
            if(in != null) {
                in.close();
            }
        }
    }
}
