/* Stand-in for the Facebook SDK's LoginManager start-activity delegate for an
   ActivityResultRegistryOwner (private in the library): the callback manager told of the login
   activity's result, and the holder of the launcher that started it. */
package com.facebook.login;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.facebook.CallbackManager;

public final class LoginLauncherHost {
    public final CallbackManager callbackManager;

    public LoginLauncherHost(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    /** The launcher of one login start, kept until its result arrives. */
    public static final class LauncherHolder {
        public ActivityResultLauncher<Intent> launcher;
    }
}
