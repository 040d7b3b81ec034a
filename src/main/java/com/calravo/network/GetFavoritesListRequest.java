/*
 * Loads the user's favorites by POSTing a Gson-serialized FavoritesRequest to
 * MarketplaceService.svc/GetFavoritesList under the configured API base. The UTF-8 reply is parsed
 * into a CarsSaleListResponse, the same type the sale listing uses. RoboSpice runs
 * loadDataFromNetwork on a worker thread.
 */
package com.calravo.network;

import android.net.Uri;

import com.google.gson.Gson;
import com.calravo.CalraVoApplication;
import com.calravo.domain.network.request.FavoritesRequest;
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

public class GetFavoritesListRequest extends OkHttpSpiceRequest<CarsSaleListResponse> {

	private FavoritesRequest request;
	
	public GetFavoritesListRequest(FavoritesRequest request){
		super(CarsSaleListResponse.class);
		this.request = request;
	}

	@Override
	public CarsSaleListResponse loadDataFromNetwork() throws Exception {		
		getOkHttpClient().setConnectTimeout(CalraVoApplication.CONNECTION_TIMEOUT, TimeUnit.SECONDS);
		getOkHttpClient().setReadTimeout(CalraVoApplication.READ_TIMEOUT, TimeUnit.SECONDS);		
		// The retry policy and timeouts are reapplied on each run, and RoboSpice retries whenever
		// this method throws.
		setRetryPolicy(CalraVoApplication.getRetryPolicy());
		
		Gson g = new Gson();
		Uri.Builder b = Uri.parse(CalraVoApplication.API + "MarketplaceService.svc/GetFavoritesList").buildUpon();
			
		URI uri = new URI(b.build().toString());
		OkUrlFactory fac = new OkUrlFactory(getOkHttpClient());
		HttpURLConnection con = fac.open(uri.toURL());
		
		con.setRequestMethod("POST");			
		con.setDoOutput(true);	
		con.setDoInput(true);		
		con.setRequestProperty("Content-Type", "application/json");
		// Serialized before logging, so the logged payload is exactly what is sent.
		String payload = g.toJson(request);
		Utils.log("--------------------------" + CalraVoApplication.API + "MarketplaceService.svc/GetFavoritesList");
		Utils.log("Payload: "+ payload);
		// Writing and closing the body must come before getInputStream, which sends the request
		// and waits for the reply.
		OutputStream out = con.getOutputStream();
		try {
			out.write(payload.getBytes());
	    } finally {
	    	if (out!=null)
	    		out.close();
	    }		
		InputStream in = null;
		
		try {
			in = con.getInputStream();
			
			String s = IOUtils.toString(in, "UTF-8");        
			Utils.log("Response: "+s);
			// Gson throws on malformed JSON, and an HTTP error status makes getInputStream throw;
			// either way the failure goes to the listener.
			return g.fromJson(s, CarsSaleListResponse.class);
		} finally {
	   		if (in!=null)
	   			in.close();
		}
	}
}
