/*
 * Application object for the app. At attach time it installs secondary dex files when the VM lacks
 * built-in multidex support. On create it sets up analytics, the shared preferences session, the
 * static instance and the logger. Its lifecycle handlers, called through the generated adapter,
 * set the first-run flag to true when the app stops or is destroyed and clear the StaffDataBase
 * instance on stop. As an API listener, it passes JSON replies to TextHelper and logs errors.
 */
package com.lorvarel.SunteckReality;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.analytics.Analytics;
import app.lifecycle.AppLifecycle;
import app.lifecycle.LifecycleListener;
import app.lifecycle.OnEvent;
import app.logging.AppLogger;
import app.multidex.DexInstaller;
import app.prefs.AppPrefs;
import app.request.ApiCallbacks;
import app.request.ApiError;
import app.util.TextHelper;

import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;

import java.io.File;

import org.json.JSONObject;

public class LorvarelApplication extends Application
    implements ApiCallbacks.ResponseListener, ApiCallbacks.ErrorListener, LifecycleListener
{
  /**
   * Assigned in onCreate; the lifecycle handlers dereference it, so they rely on onCreate having
   * run.
   */
  public static AppPrefs userSession;

  public String                 authToken, societyName;
  public int                    pendingCount;
  public int                    selectedSocietyId, versionCode, retryCount;
  public int                    screenWidth;
  public int                    screenHeight;
  /**
   * Set in onCreate, so getInstance returns null before then.
   */
  public static LorvarelApplication instance;

  public static synchronized LorvarelApplication getInstance()
  {
    return instance;
  }

  @Override
  public void attachBaseContext(Context base)
  {
    super.attachBaseContext(base);
    // Installation runs only when the VM does not load secondary dex files itself.
    if (!DexInstaller.vmSupportsMultidex)
    {
      try
      {
        ApplicationInfo applicationInfo = null;
        try
        {
          applicationInfo = getApplicationInfo();
        } catch (RuntimeException e)
        {
          // No-op: we'll proceed anyway.
        }
        // If null, the call to getApplicationInfo failed with RuntimeException.
        if (null != applicationInfo)
        {
          DexInstaller.install(
              this, new File(applicationInfo.sourceDir),
              new File(applicationInfo.dataDir), "secondary-dexes", "",
              true
                               );
        }
      } catch (Exception e)
      {
        // Any install failure becomes a RuntimeException carrying the cause's message, which stops
        // startup.
        throw new RuntimeException(
            TextHelper.builderOf("MultiDex installation failed (").append(e.getMessage())
                .append(").").toString()
        );
      }
    }
  }

  @Override public void onSuccess(Object object)
  {
    TextHelper.consumeJson("", (JSONObject) object);
  }

  @OnEvent(AppLifecycle.Event.ON_STOP)
  public void onAppBackgrounded()
  {
    // After this check the flag is true on every stop, whatever it was before.
    if (!userSession.isFirstRun())
      userSession.setFirstRun(true);
    // Drops the cached database instance whenever the app goes to the background.
    StaffDataBase.clearInstance();
  }

  @OnEvent(AppLifecycle.Event.ON_START)
  public void onAppForegrounded()
  {
  }

  @OnEvent(AppLifecycle.Event.ON_DESTROY)
  public void onAppDestroyed()
  {
    if (!userSession.isFirstRun())
      userSession.setFirstRun(true);
    if (userSession.isFirstRun())
    {
    }
  }

  @Override public void onCreate()
  {
    super.onCreate();
    final Analytics.Builder builder = new Analytics.Builder();
    builder.setLogEnabled(true);
    builder.build(this, "YOUR_ANALYTICS_API_KEY");
    userSession = new AppPrefs(getApplicationContext());
    // Set after userSession, so a handler reached through instance finds the session ready.
    instance = this;
    AppLogger.setLogLevel(AppLogger.LogLevel.VERBOSE, AppLogger.LogLevel.NONE);
    AppLogger.init(this);
    AppLogger.setAppId("YOUR_PUSH_APP_ID");
  }

  @Override public void onLowMemory()
  {
    super.onLowMemory();
  }

  @Override public void onTrimMemory(int level)
  {
    super.onTrimMemory(level);
  }

  @Override public void onError(ApiError error)
  {
    // Concatenating with a string turns a null error into the text null instead of throwing.
    String errorMessage = "" + error;
    Log.e("LorvarelApplication", "API request failed: " + errorMessage);
  }
}
