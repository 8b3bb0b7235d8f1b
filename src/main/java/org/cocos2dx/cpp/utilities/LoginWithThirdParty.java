/*
 * Starts Google or Facebook sign-in and hands the outcome to BridgeJava.loginCallback on the GL
 * thread. Each callback carries a login type, a success flag, and either a JSON string or an error
 * message. loginWith dispatches on the FROM_* codes, and the guest and Apple branches do nothing.
 * Sign-in results come back as activity results that the host must pass to interceptLoginResult,
 * which routes them by RESULT_* code to handleGoogleLoginResult or to the Facebook callback
 * manager. Profile fields are stored under the LOGIN_*_KEY names, and empty ones are left out.
 */
package org.cocos2dx.cpp.utilities;

import android.content.Intent;
import android.os.Bundle;

import com.eatgamestudio.no.ads.R;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.d;
import com.facebook.f;
import com.facebook.h;
import com.facebook.login.g;
import com.facebook.p;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.e.i;

import cpp.bridge.java.BridgeJava;

import java.util.Arrays;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;

public class LoginWithThirdParty {
    /**
     * Request codes matched in interceptLoginResult. Only the Google code is passed to
     * startActivityForResult here.
     */
    public static final int RESULT_GOOGLE_SIGN_IN = 9439518;
    public static final int RESULT_FACEBOOK_SIGN_IN = 64206; // F A C E(B) O O K :D
    public static final int RESULT_APPLE_SIGN_IN = 681502; // A P P L E :D

    /**
     * Login types used by loginWith and passed back in loginCallback.
     */
    private static final int FROM_GUEST = 0;
    private static final int FROM_GOOGLE = 1;
    private static final int FROM_FACEBOOK = 2;
    private static final int FROM_APPLE = 3;

    private static final String LOGIN_NAME_KEY = "name";
    private static final String LOGIN_EMAIL_KEY = "email";
    private static final String LOGIN_AVATAR_KEY = "avatar";
    private static final String LOGIN_GENDER_KEY = "gender";
    private static final String LOGIN_ACCESS_TOKEN_KEY = "accessToken";

    /**
     * Replaced by each loginWithFacebook call. interceptLoginResult forwards Facebook results to
     * it only once it exists.
     */
    private static d callbackManager;

    /**
     * Unknown types reach the default branch and do nothing, with no callback.
     */
    public static void loginWith(int loginType) {
        switch (loginType) {
            case FROM_GUEST:
                loginWithGuest();
                break;
            case FROM_GOOGLE:
                loginWithGoogle();
                break;
            case FROM_FACEBOOK:
                loginWithFacebook();
                break;
            case FROM_APPLE:
                loginWithApple();
                break;
            default:
        }
    }

    public static void loginWithGuest() {
    }

    public static void loginWithGoogle() {
        // Options start from GoogleSignInOptions.f and take the default_web_client_id string
        // resource. The outcome comes back under RESULT_GOOGLE_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.a_2(GoogleSignInOptions.f)
                .a()
                .c()
                .b()
                .a(AppActivity.mainActivity.getString(R.string.default_web_client_id))
                .d();
        Intent signInIntent = a_2.a(AppActivity.mainActivity, gso).a();
        AppActivity.mainActivity.startActivityForResult(signInIntent, RESULT_GOOGLE_SIGN_IN);
    }

    private static void handleGoogleLoginResult(i<GoogleSignInAccount> completedTask) {
        final AppActivity mainActivity = AppActivity.mainActivity;

        try {
            // Throws b_2 when the task failed, which jumps straight to the failure callback below.
            GoogleSignInAccount account = completedTask.a(b_2.class);
            JSONObject loginInfo = new JSONObject();
            try {
                // Fields start empty and only non-empty ones are added, so a null account gives
                // the JSON text {}.
                String name = "";
                String email = "";
                String avatar = "";
                String accessToken = "";
                if (account != null) {
                    name = account.e();
                    email = account.c();
                    if (account.h() != null) avatar = account.h().toString();
                    accessToken = account.b();
                }
                if (name.length() > 0) loginInfo.put(LOGIN_NAME_KEY, name);
                if (email.length() > 0) loginInfo.put(LOGIN_EMAIL_KEY, email);
                if (avatar.length() > 0) loginInfo.put(LOGIN_AVATAR_KEY, avatar);
                if (accessToken.length() > 0) loginInfo.put(LOGIN_ACCESS_TOKEN_KEY, accessToken);
            } catch (Exception e) {
                final String errorMessage = e.getLocalizedMessage();
                mainActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        BridgeJava.getInstance().loginCallback(FROM_GOOGLE, false, errorMessage);
                    }
                });
            }
            // Success is posted with the JSON text, for example an object holding only name and
            // email when avatar and token are empty.
            final String finLoginInfo = loginInfo.toString();
            mainActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    BridgeJava.getInstance().loginCallback(FROM_GOOGLE, true, finLoginInfo);
                }
            });
        } catch (b_2 e) {
            final String errorMessage = e.getLocalizedMessage();
            e.printStackTrace();
            mainActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    BridgeJava.getInstance().loginCallback(FROM_GOOGLE, false, errorMessage);
                }
            });
        }
    }

    public static void loginWithFacebook() {
        final AppActivity mainActivity = AppActivity.mainActivity;
        // The field is replaced before registration, so interceptLoginResult forwards results to
        // the manager of the latest attempt.
        callbackManager = d.a_2.a();

        com.facebook.login.f.a().a(callbackManager, new f<g>() {
            @Override
            public void a(final g loginResult) {
                final AccessToken token = loginResult.a();
                // After a successful login, a Graph request fetches the profile, and its listener
                // builds the login JSON from the reply.
                GraphRequest request = GraphRequest.a(token, new GraphRequest.c_2() {
                    @Override
                    public void a(JSONObject object, p response) {
                        if (object == null) return;
                        String accessToken = token.d();
                        // optString returns an empty string for a missing key, and empty values
                        // are left out of loginInfo below.
                        String name = object.optString("name");
                        String gender = object.optString("gender");
                        String email = object.optString("email");
                        JSONObject picObj = object.optJSONObject("picture");
                        JSONObject dataObj = picObj.optJSONObject("data");
                        String avatar = dataObj.optString("url");

                        JSONObject loginInfo = new JSONObject();
                        try {
                            if (name != null && name.length() > 0) loginInfo.put(LOGIN_NAME_KEY, name);
                            if (email != null && email.length() > 0) loginInfo.put(LOGIN_EMAIL_KEY, email);
                            if (avatar != null && avatar.length() > 0) loginInfo.put(LOGIN_AVATAR_KEY, avatar);
                            if (gender != null && gender.length() > 0) loginInfo.put(LOGIN_GENDER_KEY, gender);
                            if (accessToken != null && accessToken.length() > 0)
                                loginInfo.put(LOGIN_ACCESS_TOKEN_KEY, accessToken);
                        } catch (Exception e) {
                            final String errorMessage = e.getLocalizedMessage();
                            mainActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    BridgeJava.getInstance().loginCallback(FROM_FACEBOOK, false, errorMessage);
                                }
                            });
                        }
                        final String finLoginInfo = loginInfo.toString();
                        mainActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                BridgeJava.getInstance().loginCallback(FROM_FACEBOOK, true, finLoginInfo);
                            }
                        });
                    }
                });
                Bundle parameters = new Bundle();
                // More fields are requested than are read; only name, gender, email and
                // picture.data.url are used.
                parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
                request.a(parameters);
                request.j();
            }

            @Override
            public void a() {
                // A cancelled login reports failure with the message "cancel".
                mainActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        BridgeJava.getInstance().loginCallback(FROM_FACEBOOK, false, "cancel");
                    }
                });
            }

            @Override
            public void a(h error) {
                final String errorMessage = error.getLocalizedMessage();
                mainActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        BridgeJava.getInstance().loginCallback(FROM_FACEBOOK, false, errorMessage);
                    }
                });
            }
        });
        // Starts the login with only public_profile, after the listener is registered.
        com.facebook.login.f.a().a(mainActivity, Arrays.asList("public_profile"));
    }

    public static void loginWithApple() {

    }

    /**
     * Returns true for any of the three sign-in codes, even when nothing is done (Apple, or
     * Facebook before a manager exists), so the caller can skip its own handling. Other codes
     * return false.
     */
    public static boolean interceptLoginResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_GOOGLE_SIGN_IN) {
            i<GoogleSignInAccount> task = a_2.a(data);
            handleGoogleLoginResult(task);
            return true;
        }

        if (requestCode == RESULT_FACEBOOK_SIGN_IN) {
            if (callbackManager != null) {
                callbackManager.a(requestCode, resultCode, data);
            }
            return true;
        }

        if (requestCode == RESULT_APPLE_SIGN_IN) {
            return true;
        }
        return false;
    }

}
