/*
 * Posts a settings request as JSON to the GetSettingsData endpoint and parses the JSON reply into
 * Settings, and RoboSpice runs it through loadDataFromNetwork. The method sets the client's
 * timeouts and retry policy, opens an HttpURLConnection over that OkHttp client, writes the body,
 * then reads the whole response as UTF-8 text before Gson maps it.
 */
package com.calravo.network;

import android.net.Uri;

import com.google.gson.Gson;
import com.calravo.CalraVoApplication;
import com.calravo.domain.network.request.SettingsReq;
import com.calravo.domain.network.response.Settings;
import com.calravo.utils.Utils;
import com.octo.android.robospice.request.okhttp.OkHttpSpiceRequest;
import com.squareup.okhttp.OkUrlFactory;
import java.net.HttpURLConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

public class SettingsRequest  extends OkHttpSpiceRequest<Settings> {

  private SettingsReq request;

  /**
   * Leaves request null, so Gson serializes the body as the literal JSON null.
   */
  public SettingsRequest() {
    super(Settings.class);
  }

  public SettingsRequest(SettingsReq settingsReq) {
    super(Settings.class);
    this.request = settingsReq;
  }

  @Override
  public Settings loadDataFromNetwork() throws Exception {

    // Timeouts are in seconds and are set before the connection is opened, because the factory
    // below wraps this same client.
    getOkHttpClient().setConnectTimeout(CalraVoApplication.CONNECTION_TIMEOUT, TimeUnit.SECONDS);
    getOkHttpClient().setReadTimeout(CalraVoApplication.READ_TIMEOUT, TimeUnit.SECONDS);
    setRetryPolicy(CalraVoApplication.getRetryPolicy());
    Gson gson = new Gson();

    Uri.Builder b = Uri.parse(CalraVoApplication.API + "MarketService.svc/GetSettingsData").buildUpon();
    URI uri = new URI(b.build().toString());

    InputStream in = null;

    OkUrlFactory urlFactory = new OkUrlFactory(getOkHttpClient());
    HttpURLConnection connectionImpl = urlFactory.open(uri.toURL());
    connectionImpl.setRequestMethod("POST");
    connectionImpl.setDoOutput(true);
    connectionImpl.setDoInput(true);
    connectionImpl.setRequestProperty("Content-Type", "application/json");
    String postBody = gson.toJson(request);
    Utils.log("--------------------------" + CalraVoApplication.API + "MarketService.svc/GetSettingsData");
    Utils.log("Payload: " + postBody);

    // The body must be fully written and the stream closed before getInputStream, which sends the
    // request and waits for the status and reply.
    OutputStream os = connectionImpl.getOutputStream();
    try {
      os.write(postBody.getBytes());
    } finally {
      if (os != null) {
        os.close();
      }
    }
    try {
      in = connectionImpl.getInputStream();
      String dataAsString = IOUtils.toString(in, "UTF-8");
      Utils.log("Settings Response: " + dataAsString);
      return gson.fromJson(dataAsString, Settings.class);
    }  finally {
      if(in != null) {
        in.close();
      }
    }
  }

}
