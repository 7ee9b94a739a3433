package app.dorneren.async;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

/**
 * Turns a social profile into a login. A null profile or an empty id reports failure through
 * callback.onFailed.
 */
public final class ProfilePictureRequest extends Lambda implements Function1 {
   public final LoginCallback callback;

   /**
    * The handler is not stored; only the callback is kept.
    */
   public ProfilePictureRequest(LoginFragment.FacebookLoginHandler handler, LoginCallback callback) {
      super(1);
      this.callback = callback;
   }

   @Override
   public Object invoke(Object profile) {
      return this.invoke((SocialProfile) profile);
   }

   public final Unit invoke(SocialProfile profile) {
      String token = null;
      Object result = null;
      // result stays null only when profile is null. Each failure path therefore calls onFailed
      // exactly once.
      if (profile != null) {
         LoginCallback callback = this.callback;
         if (!TextUtils.isEmpty(profile.id)) {
            UserLoginManager manager = UserLoginManager.instance;
            String id = profile.id;
            String name = profile.name;
            Uri pictureUri = profile.pictureUri;
            // A Graph picture URL is built only when the profile has no picture.
            if (pictureUri == null) {
               FbAccessToken.Companion companion = FbAccessToken.Companion;
               // An active token supplies its string, and an inactive one gives an empty string,
               // which counts as no token below. An active token with a null current token leaves
               // token null.
               if (companion.isCurrentTokenActive()) {
                  FbAccessToken accessToken = companion.getCurrentToken();
                  if (accessToken != null) {
                     token = accessToken.token;
                  }
               } else {
                  token = "";
               }
               String userId = profile.id;
               Validation.requireNotEmpty(userId, "userId");
               // Both sides are fixed at 150, so the guard below never throws here.
               int width = Math.max(150, 0);
               int height = Math.max(150, 0);
               if (width == 0 && height == 0) {
                  throw new IllegalArgumentException("Either width or height must be greater than 0");
               }
               Uri.Builder builder = Uri.parse(GraphUrls.getGraphBaseUrl()).buildUpon();
               Object[] args = new Object[2];
               args[0] = FbSdkConfig.getGraphApiVersion();
               args[1] = userId;
               // The path has the form <version>/<userId>/picture.
               String path = String.format(Locale.US, "%s/%s/picture", Arrays.copyOf(args, 2));
               Uri.Builder pathBuilder = builder.path(path);
               if (height != 0) {
                  pathBuilder.appendQueryParameter("height", String.valueOf(height));
               }
               if (width != 0) {
                  pathBuilder.appendQueryParameter("width", String.valueOf(width));
               }
               pathBuilder.appendQueryParameter("migration_overrides", "{october_2012:true}");
               // Token precedence is the user token first, then applicationId|clientToken when
               // both are set, else no token and only a log line. The URL is built in every case.
               if (!TextChecks.isNullOrEmpty(token)) {
                  pathBuilder.appendQueryParameter("access_token", token);
               } else if (!TextChecks.isNullOrEmpty(FbSdkConfig.getClientToken()) && !TextChecks.isNullOrEmpty(FbSdkConfig.getApplicationId())) {
                  pathBuilder.appendQueryParameter("access_token", FbSdkConfig.getApplicationId() + "|" + FbSdkConfig.getClientToken());
               } else {
                  Log.d("ImageRequest",
                        "Needs access token to fetch profile picture. Without an access token a default silhoutte picture is returned");
               }
               pictureUri = pathBuilder.build();
            }
            // "FACEBOOK" names the provider passed to the login call.
            manager.login(id, name, pictureUri, callback, "FACEBOOK");
         } else {
            callback.onFailed();
         }
         result = Unit.a;
      }

      if (result == null) {
         this.callback.onFailed();
      }

      return Unit.a;
   }
}
