/*
 * Downloads whatever the given URL returns with a GET and stores the bytes in tmp.png at the root
 * of external storage, returning that file's absolute path as the result. Every run writes the
 * same file name, so a new download replaces the previous file.
 */
package com.calravo.network;

import android.os.Environment;

import com.calravo.CalraVoApplication;
import com.calravo.utils.Utils;
import com.octo.android.robospice.request.okhttp.OkHttpSpiceRequest;
import com.squareup.okhttp.OkUrlFactory;
import java.net.HttpURLConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

public class DownloadImageRequest extends OkHttpSpiceRequest<String> {

	private String url;

	public DownloadImageRequest() {
		super(String.class);
	}

	public DownloadImageRequest(String url) {
		super(String.class);
		this.url = url;
	}

	@Override
	public String loadDataFromNetwork() throws Exception {

		getOkHttpClient().setConnectTimeout(CalraVoApplication.CONNECTION_TIMEOUT, TimeUnit.SECONDS);
		getOkHttpClient().setReadTimeout(CalraVoApplication.READ_TIMEOUT, TimeUnit.SECONDS);
		setRetryPolicy(CalraVoApplication.getRetryPolicy());

		Utils.log("Downloading image "+url);
		URI uri = new URI(url);
		OkUrlFactory fac = new OkUrlFactory(getOkHttpClient());
		HttpURLConnection con = fac.open(uri.toURL());

		con.setRequestMethod("GET");

		// Both streams start null so the finally block can close whichever were opened;
		// closeQuietly skips null and ignores errors on close.
		InputStream in = null;
		FileOutputStream fos = null;
		String path = Environment.getExternalStorageDirectory().toString();
		File f = new File(path, "tmp.png");
		try {
			in = con.getInputStream();
			fos = new FileOutputStream(f);

			IOUtils.copy(in, fos);
		} finally {
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(fos);
		}

		// Reached only when the copy completed; any network or file error propagates instead.
		return f.getAbsolutePath();

	}

}
