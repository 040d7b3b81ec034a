/*
 * Fetches SaleCarsSettings by POSTing a one-field JSON body carrying the language to
 * MarketplaceService.svc/SaleCarsLookupData and parsing the UTF-8 reply with Gson. RoboSpice runs
 * loadDataFromNetwork on a worker thread and applies the retry policy set at its start.
 */
package com.calravo.network;

import android.net.Uri;

import com.google.gson.Gson;
import com.calravo.CalraVoApplication;
import com.calravo.domain.network.response.SaleCarsSettings;
import com.calravo.utils.Utils;
import com.octo.android.robospice.request.okhttp.OkHttpSpiceRequest;
import com.squareup.okhttp.OkUrlFactory;
import java.net.HttpURLConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

public class SaleCarsLookupDataRequest extends OkHttpSpiceRequest<SaleCarsSettings> {

	private String lang;
	
	/**
	 * Leaves lang null, which the concatenation below turns into the text null inside the quotes.
	 */
	public SaleCarsLookupDataRequest(){
		super(SaleCarsSettings.class);
	}
	
	public SaleCarsLookupDataRequest(String lang){
		super(SaleCarsSettings.class);
		this.lang = lang;
	}

	@Override
	public SaleCarsSettings loadDataFromNetwork() throws Exception {
		getOkHttpClient().setConnectTimeout(CalraVoApplication.CONNECTION_TIMEOUT, TimeUnit.SECONDS);
		getOkHttpClient().setReadTimeout(CalraVoApplication.READ_TIMEOUT, TimeUnit.SECONDS);
		setRetryPolicy(CalraVoApplication.getRetryPolicy());

		Gson g = new Gson();
		Uri.Builder b = Uri.parse(CalraVoApplication.API + "MarketplaceService.svc/SaleCarsLookupData").buildUpon();

		URI uri = new URI(b.build().toString());
		OkUrlFactory fac = new OkUrlFactory(getOkHttpClient());
		HttpURLConnection con = fac.open(uri.toURL());

		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setDoInput(true);
		con.setRequestProperty("Content-Type", "application/json");
		Utils.log("--------------------------" + CalraVoApplication.API + "MarketplaceService.svc/SaleCarsLookupData");
		// The body is built by string concatenation rather than with Gson; lang "en" gives
		// {"ModeOfLanguage":"en"}, and the same text is logged and written.
		Utils.log("Payload: {\"ModeOfLanguage\":\""+ lang +"\"}");		
		OutputStream out = con.getOutputStream();
		try {
			// The bytes use the platform default charset, UTF-8 on Android.
			out.write(("{\"ModeOfLanguage\":\""+ lang +"\"}").getBytes());
	    } finally {
	    	if (out!=null)
	    		out.close();
	    }		
		InputStream in = null;
		
		// getInputStream sends the request; an HTTP error status throws here and reaches RoboSpice
		// as a failure.
		try {
			in = con.getInputStream();
			
			String s = IOUtils.toString(in, "UTF-8");        
			Utils.log("SaleCarsSettings Response: "+s);
			return g.fromJson(s, SaleCarsSettings.class);
		} finally {
	   		if (in!=null)
	   			in.close();
		}
	}
}
