/*
 * RoboSpice service that runs requests over OkHttp on five worker threads, so at most five run at
 * once, and uses a CacheManager with no persisters added. The constructor raises roboguice logging
 * to DEBUG.
 */
package com.calravo.network;

import android.app.Application;
import android.util.Log;

import com.calravo.utils.Utils;
import com.octo.android.robospice.okhttp.OkHttpSpiceService;
import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.exception.CacheCreationException;

import roboguice.util.temp.Ln;

public class OkHttpService extends OkHttpSpiceService {

	public OkHttpService(){
		Utils.log("Statring ROBOSPICE service");
		Ln.getConfig().setLoggingLevel(Log.DEBUG);
	}

	@Override
	public int getThreadCount(){
		return 5;
	}

	@Override
	public CacheManager createCacheManager(Application application) throws
			CacheCreationException {
		return new CacheManager();
	}
}
