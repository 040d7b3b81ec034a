/*
 * Loads the list of cars for sale. The CarsSaleListRequest filter is serialized with Gson and
 * POSTed as JSON to MarketplaceService.svc/SaleCarsData under the configured API base. The UTF-8
 * reply is parsed into a CarsSaleListResponse. The single constructor takes the request, which is
 * read only when RoboSpice runs the call on a worker thread.
 */
package com.calravo.network;

import android.net.Uri;

import com.google.gson.Gson;
import com.calravo.CalraVoApplication;
import com.calravo.domain.network.request.CarsSaleListRequest;
import com.calravo.domain.network.response.CarsSaleListResponse;
import com.calravo.utils.Utils;
import com.octo.android.robospice.request.okhttp.OkHttpSpiceRequest;
import com.squareup.okhttp.OkUrlFactory;
import java.net.HttpURLConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

public class CarsForSaleRequest extends OkHttpSpiceRequest<CarsSaleListResponse> {

    private CarsSaleListRequest request;

    public CarsForSaleRequest(CarsSaleListRequest request) {
        super(CarsSaleListResponse.class);
        this.request = request;
    }

    @Override
    public CarsSaleListResponse loadDataFromNetwork() throws Exception {
        getOkHttpClient().setConnectTimeout(CalraVoApplication.CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        getOkHttpClient().setReadTimeout(CalraVoApplication.READ_TIMEOUT, TimeUnit.SECONDS);
        // An exception thrown from this method is retried under the application's policy before
        // listeners see a failure.
        setRetryPolicy(CalraVoApplication.getRetryPolicy());

        Gson g = new Gson();
        Uri.Builder b = Uri.parse(CalraVoApplication.API + "MarketplaceService.svc/SaleCarsData").buildUpon();

        URI uri = new URI(b.build().toString());
        OkUrlFactory fac = new OkUrlFactory(getOkHttpClient());
        HttpURLConnection con = fac.open(uri.toURL());

        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setDoInput(true);
        con.setRequestProperty("Content-Type", "application/json");
        String payload = g.toJson(request);
        Utils.log("--------------------------" + CalraVoApplication.API + "MarketplaceService.svc/SaleCarsData");
        Utils.log("Payload: " + payload);
        OutputStream out = con.getOutputStream();
        try {
            // getBytes uses the platform default charset, UTF-8 on Android, which matches the
            // UTF-8 decoding of the reply below.
            out.write(payload.getBytes());
        } finally {
            // Closing the stream finishes the body; reading the input stream afterwards sends the
            // request and waits for the reply.
            if (out != null)
                out.close();
        }
        InputStream in = null;

        try {
            in = con.getInputStream();

            String s = IOUtils.toString(in, "UTF-8");
            Utils.log("Response: " + s);
            // A reply that is not valid JSON for CarsSaleListResponse makes Gson throw, and
            // RoboSpice reports that as a failure.
            return g.fromJson(s, CarsSaleListResponse.class);
        } finally {
            if (in != null)
                in.close();
        }
    }
}
