/*
 * Fetches the showroom list by serializing a ShowroomsRequest to JSON, posting it to
 * SaleCarShowRoomsList and turning the UTF-8 response body into a ShowroomsResponse with Gson.
 * RoboSpice calls loadDataFromNetwork, which first configures timeouts and the retry policy, then
 * opens the connection through an OkUrlFactory that wraps the spice client, writes the body, and
 * reads the reply.
 */
package com.calravo.network;

import android.net.Uri;

import com.google.gson.Gson;
import com.calravo.CalraVoApplication;
import com.calravo.domain.network.request.ShowroomsRequest;
import com.calravo.domain.network.response.showrooms.ShowroomsResponse;
import com.calravo.utils.Utils;
import com.octo.android.robospice.request.okhttp.OkHttpSpiceRequest;
import com.squareup.okhttp.OkUrlFactory;
import java.net.HttpURLConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

public class ShowRoomsRequest extends OkHttpSpiceRequest<ShowroomsResponse> {

  private ShowroomsRequest request;

  /**
   * The request object is kept as given and serialized only when the spice service runs this
   * request.
   */
  public ShowRoomsRequest(ShowroomsRequest request) {
    super(ShowroomsResponse.class);
    this.request = request;
  }

  @Override
  public ShowroomsResponse loadDataFromNetwork() throws Exception {

    getOkHttpClient().setConnectTimeout(CalraVoApplication.CONNECTION_TIMEOUT, TimeUnit.SECONDS);
    getOkHttpClient().setReadTimeout(CalraVoApplication.READ_TIMEOUT, TimeUnit.SECONDS);
    setRetryPolicy(CalraVoApplication.getRetryPolicy());
    Gson gson = new Gson();

    Uri.Builder b = Uri.parse(CalraVoApplication.API + "MarketService.svc/SaleCarShowRoomsList").buildUpon();
    URI uri = new URI(b.build().toString());

    InputStream in = null;

    OkUrlFactory urlFactory = new OkUrlFactory(getOkHttpClient());
    HttpURLConnection connectionImpl = urlFactory.open(uri.toURL());
    connectionImpl.setRequestMethod("POST");
    connectionImpl.setDoOutput(true);
    connectionImpl.setDoInput(true);
    connectionImpl.setRequestProperty("Content-Type", "application/json");
    // Gson writes the fields of the request object as JSON properties, and a null request becomes
    // the text null.
    String postBody = gson.toJson(request);
    Utils.log("--------------------------" + CalraVoApplication.API + "MarketService.svc/SaleCarShowRoomsList");
    Utils.log("Payload: " + postBody);

    OutputStream os = connectionImpl.getOutputStream();
    try {
      os.write(postBody.getBytes());
    } finally {
      if (os != null) {
        os.close();
      }
    }
    // HttpURLConnection.getInputStream throws on an HTTP error status, so an error body is never
    // parsed here and the exception reaches RoboSpice, which may retry under the policy set above.
    try {
      in = connectionImpl.getInputStream();
      String dataAsString = IOUtils.toString(in, "UTF-8");
      Utils.log("Response: " + dataAsString);
      return gson.fromJson(dataAsString, ShowroomsResponse.class);
    } finally {
      if(in != null) {
        in.close();
      }
    }
  }

}
