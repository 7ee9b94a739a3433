/*
 * Loader callbacks for SignInHubActivity. Creating the loader builds a zbc over all current
 * GoogleApiClient instances. When loading finishes, the activity's stored result code and data are
 * set and the activity finishes. A reset needs no work.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
final class zbw implements LoaderManager.LoaderCallbacks {
    public final SignInHubActivity zba;

    public zbw(SignInHubActivity activity, zbv marker) {
        this.zba = activity;
    }

    @Override
    public final Loader<Void> onCreateLoader(int i, Bundle bundle) {
        return new zbc(this.zba, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object obj) {
        // Result code and data are read through the activity's static accessors at finish time.
        this.zba.setResult(SignInHubActivity.zba(this.zba), SignInHubActivity.zbb(this.zba));
        this.zba.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
