package com.lorvarel.SunteckReality;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import portal.Portal;

/** The start (README): the app from its launcher icon, with the backend stand-in; prints the screen it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Portal.start();
        String token = System.getProperty("start.token");
        if (token != null) {
            // A session kept from an earlier sign-in on this device.
            new app.prefs.AppPrefs(RuntimeEnvironment.getApplication()).setToken(token);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AppRun app = new AppRun();
        app.start(launch);
        app.run(Long.getLong("start.millis", 5000));
        System.out.println("Screen: " + app.current.getClass().getName());
        for (String text : app.texts()) {
            System.out.println("  " + text);
        }
        app.shot("target/screen.png");
        System.out.println("Picture: target/screen.png");
    }
}
