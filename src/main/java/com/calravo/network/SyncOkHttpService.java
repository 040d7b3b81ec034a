/*
 * RoboSpice service that runs OkHttp spice requests such as the ones above, turns logging up to
 * debug level and executes requests on one worker thread.
 */
package com.calravo.network;

import android.app.Application;
import android.util.Log;

import com.calravo.utils.Utils;
import com.octo.android.robospice.okhttp.OkHttpSpiceService;
import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.exception.CacheCreationException;

import roboguice.util.temp.Ln;

public class SyncOkHttpService extends OkHttpSpiceService {


  public SyncOkHttpService() {
    Utils.log("Statring ROBOSPICE service");
    Ln.getConfig().setLoggingLevel(Log.DEBUG);
  }

  @Override
  public int getThreadCount() {
    return 1;
  }

  @Override
  public CacheManager createCacheManager(Application application)
      throws CacheCreationException {
    // A new CacheManager with no persister added here.
    return (new CacheManager());
  }


}
