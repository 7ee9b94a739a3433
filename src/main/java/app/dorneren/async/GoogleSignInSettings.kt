package app.dorneren.async

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * The Google sign-in request: the account id, profile (name, photo) and e-mail.
 */
object GoogleSignInSettings {
    val options: Lazy<GoogleSignInOptions> = lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestProfile()
            .requestEmail()
            .build()
    }
}
