/*
 * Stand-in for Google Sign-In's GoogleSignIn, not the real SDK: the account picker (a test, or
 * whoever starts the app) answers the sign-in Intent with a result Intent whose extras are:
 *   success: "id" (String, required), "display_name", "email", "photo_url" (Strings, optional);
 *   failure: no "id"; "status_code" (int, default 8 = INTERNAL_ERROR) and "status_message" (String).
 * A null Intent (e.g. the picker was backed out of) is a failure with status code 8.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // Both arguments are ignored here, while in the SDK the options shape what the sign-in
        // asks for.
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Intent result = data != null ? data : new Intent();
        if (result.getStringExtra("id") == null) {
            return new Task<>(null, new ApiException(new Status(result.getIntExtra("status_code", 8), result.getStringExtra("status_message"))));
        }
        String photoUrl = result.getStringExtra("photo_url");
        return new Task<>(new GoogleSignInAccount(result.getStringExtra("id"), result.getStringExtra("display_name"),
                result.getStringExtra("email"), photoUrl != null ? Uri.parse(photoUrl) : null), null);
    }
}
