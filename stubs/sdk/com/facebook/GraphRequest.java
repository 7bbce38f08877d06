// Stand-in for the Facebook SDK's GraphRequest: "me" answers the requested "fields" of the token's
// user (null for a token without a user), "my friends" an empty list; not the real SDK.
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback objectCallback;
    private final GraphJSONArrayCallback arrayCallback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback objectCallback, GraphJSONArrayCallback arrayCallback) {
        this.accessToken = accessToken;
        this.objectCallback = objectCallback;
        this.arrayCallback = arrayCallback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback, null);
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, null, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    // Called by GraphRequestBatch on the main thread
    void answer() {
        if (arrayCallback != null) {
            arrayCallback.onCompleted(new JSONArray(), new GraphResponse());
            return;
        }
        JSONObject user = null;
        if (accessToken != null && accessToken.getUserId() != null) {
            try {
                // Built from the token, not fetched over the network as in the SDK. A requested
                // field that is missing or null on the token is left out.
                user = new JSONObject(new JSONObject().put("id", accessToken.getUserId()).put("name", accessToken.name)
                        .put("email", accessToken.email), parameters.getString("fields", "id,name").split(","));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        objectCallback.onCompleted(user, new GraphResponse());
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }
}
