package app.dorneren.async;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loading state of the add-habit page while an unlock video loads: a LoadingDialog over the host
 * activity, made on first use.
 */
public final class AddHabitViewModel {
    public final Context context;
    public LoadingDialog loadingDialog;

    public AddHabitViewModel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void startLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public final void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
