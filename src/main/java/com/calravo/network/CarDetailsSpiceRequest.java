/*
 * Fetches details of one sale car by POSTing a Gson-serialized CarDetailsRequest to the
 * SaleCarDetails endpoint and parsing the UTF-8 reply into a CarDetailsResponse. RoboSpice calls
 * loadDataFromNetwork on a worker thread and applies the retry policy set at its start whenever it
 * throws.
 */
package com.calravo.network;

import android.net.Uri;

import com.google.gson.Gson;
import com.calravo.CalraVoApplication;
import com.calravo.domain.network.request.CarDetailsRequest;
import com.calravo.domain.network.response.carDetails.CarDetailsResponse;
import com.calravo.utils.Utils;
import com.octo.android.robospice.request.okhttp.OkHttpSpiceRequest;
import com.squareup.okhttp.OkUrlFactory;
import java.net.HttpURLConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

public class CarDetailsSpiceRequest extends OkHttpSpiceRequest<CarDetailsResponse> {

	private CarDetailsRequest request;
	
	/**
	 * Leaves request null, in which case Gson serializes it as the literal body null.
	 */
	public CarDetailsSpiceRequest() {
		super(CarDetailsResponse.class);
	}
	
	public CarDetailsSpiceRequest(CarDetailsRequest request){
		super(CarDetailsResponse.class);
		this.request = request;
	}

	@Override
	public CarDetailsResponse loadDataFromNetwork() throws Exception {
		// Timeouts are in seconds and are set on the shared client on every run.
		getOkHttpClient().setConnectTimeout(CalraVoApplication.CONNECTION_TIMEOUT, TimeUnit.SECONDS);
		getOkHttpClient().setReadTimeout(CalraVoApplication.READ_TIMEOUT, TimeUnit.SECONDS);
		setRetryPolicy(CalraVoApplication.getRetryPolicy());

		Gson g = new Gson();
		Uri.Builder b = Uri.parse(CalraVoApplication.API + "MarketplaceService.svc/SaleCarDetails").buildUpon();

		URI uri = new URI(b.build().toString());
		OkUrlFactory fac = new OkUrlFactory(getOkHttpClient());
		HttpURLConnection con = fac.open(uri.toURL());

		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setDoInput(true);
		con.setRequestProperty("Content-Type", "application/json");

		Utils.log("--------------------------" + CalraVoApplication.API + "MarketplaceService.svc/SaleCarDetails");
		String payload = g.toJson(request);
		Utils.log("Payload: "+payload);
		// The body must be fully written and closed before getInputStream sends the request and
		// reads the reply.
		OutputStream out = con.getOutputStream();
		try {
			out.write(payload.getBytes());
		} finally {
			if (out != null)
				out.close();
		}
		InputStream in = null;

		try {
			in = con.getInputStream();

			String s = IOUtils.toString(in, "UTF-8");
			Utils.log("Response: "+s);
			return g.fromJson(s, CarDetailsResponse.class);
		} finally {
			if (in != null)
				in.close();
		}
	}

}
