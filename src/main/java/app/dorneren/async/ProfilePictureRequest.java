/*
 * Receives a Facebook Profile as a Kotlin Function1 and hands its id, name and picture URI to
 * LoginManager.loginNet with the source label FACEBOOK. When the profile has no picture URI, one
 * is built on the Graph API picture endpoint. That URI carries an access token taken from the
 * current session, or one formed from the app id and client token. The untyped invoke casts its
 * argument and delegates to the Profile overload.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

/**
 * Turns a social profile into a login. A null profile or an empty id reports failure through
 * callback.onFailure.
 */
public final class ProfilePictureRequest extends Lambda implements Function1 {
   /**
    * Handed on to loginNet for the success path and called directly for failures.
    */
   public final LoginCallback callback;

   public ProfilePictureRequest(LoginFragment.Callbacks handler, LoginCallback callback) {
      super(1);
      this.callback = callback;
   }

   @Override
   public Object invoke(Object profile) {
      // A non-null argument that is not a Profile throws ClassCastException here.
      return this.invoke((Profile) profile);
   }

   public final Unit invoke(Profile profile) {
      String token = null;
      Object result = null;
      // result stays null only when profile is null. Each failure path therefore calls onFailure
      // exactly once.
      if (profile != null) {
         LoginCallback callback = this.callback;
         if (!TextUtils.isEmpty(profile.getId())) {
            LoginManager manager = LoginManager.INSTANCE;
            String id = profile.getId();
            String name = profile.getName();
            Uri pictureUri = profile.getPictureUri();
            // A URI is built only when the profile has none. An existing picture URI is passed on
            // untouched.
            if (pictureUri == null) {
               AccessToken.Companion companion = AccessToken.Companion;
               // An active session supplies its token, or null if none is current. An inactive
               // session supplies the empty string, which the later isNullOrEmpty check treats
               // like null.
               if (companion.isCurrentAccessTokenActive()) {
                  AccessToken accessToken = companion.getCurrentAccessToken();
                  if (accessToken != null) {
                     token = accessToken.getToken();
                  }
               } else {
                  token = "";
               }
               String userId = profile.getId();
               Validate.notNullOrEmpty(userId, "userId");
               // Both sides resolve to 150, so the URL always carries height=150 and width=150.
               int width = Math.max(150, 0);
               int height = Math.max(150, 0);
               if (width == 0 && height == 0) {
                  throw new IllegalArgumentException("Either width or height must be greater than 0");
               }
               Uri.Builder builder = Uri.parse(ServerProtocol.getGraphUrlBase()).buildUpon();
               Object[] args = new Object[2];
               args[0] = FacebookSdk.getGraphApiVersion();
               args[1] = userId;
               // Example: API version vX and user id 42 give the path vX/42/picture.
               String path = String.format(Locale.US, "%s/%s/picture", Arrays.copyOf(args, 2));
               Uri.Builder pathBuilder = builder.path(path);
               if (height != 0) {
                  pathBuilder.appendQueryParameter("height", String.valueOf(height));
               }
               if (width != 0) {
                  pathBuilder.appendQueryParameter("width", String.valueOf(width));
               }
               pathBuilder.appendQueryParameter("migration_overrides", "{october_2012:true}");
               // Order of preference: the user token, then applicationId|clientToken when both
               // parts are non-empty. Otherwise no token is sent and only a debug log records it.
               if (!Utility.isNullOrEmpty(token)) {
                  pathBuilder.appendQueryParameter("access_token", token);
               } else if (!Utility.isNullOrEmpty(FacebookSdk.getClientToken()) && !Utility.isNullOrEmpty(FacebookSdk.getApplicationId())) {
                  pathBuilder.appendQueryParameter("access_token", FacebookSdk.getApplicationId() + "|" + FacebookSdk.getClientToken());
               } else {
                  Log.d("ImageRequest",
                        "Needs access token to fetch profile picture. Without an access token a default silhoutte picture is returned");
               }
               pictureUri = pathBuilder.build();
            }
            // From here on, loginNet holds the callback and reports the outcome.
            manager.loginNet(id, name, pictureUri, callback, "FACEBOOK");
         } else {
            callback.onFailure();
         }
         result = Unit.INSTANCE;
      }

      if (result == null) {
         this.callback.onFailure();
      }

      return Unit.INSTANCE;
   }
}
