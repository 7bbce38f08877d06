// Stand-in for the Facebook SDK's FacebookSdk: nothing to set up; not the real SDK.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }

    // Request code of the login Intent (0xface, as the real SDK's default offset)
    public static int getCallbackRequestCodeOffset() {
        return 0xface;
    }
}
