// Stand-in for Facebook's graph request (a sign-in service, not rebuilt here): the "me" request
// answers from the token's profile, on the main thread.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface c_2 {
        void a(JSONObject object, p response);
    }

    private final AccessToken token;
    private final c_2 callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, c_2 callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest a(AccessToken token, c_2 callback) {
        return new GraphRequest(token, callback);
    }

    public void a(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers from the token's stored profile without any network request, keeping only the fields
     * asked for, or just id when none are.
     */
    public void j() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject me = null;
                try {
                    JSONObject profile = new JSONObject(token.graph == null ? "" : token.graph);
                    me = new JSONObject();
                    for (String field : parameters.getString("fields", "id").split(",")) {
                        if (profile.has(field)) me.put(field, profile.get(field));
                    }
                } catch (JSONException e) {
                    me = null;
                }
                callback.a(me, new p());
            }
        });
    }
}
