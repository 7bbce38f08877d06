// Stand-in for the Facebook SDK's AppEventsLogger: logs no app events; not the real SDK.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
