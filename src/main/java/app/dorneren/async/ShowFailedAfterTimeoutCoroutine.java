package app.dorneren.async;

@DebugMetadata(c = "com.renretro.dorneren.dialog.checkin.CheckInExtraRewardDialog$showAd$1$1$onLoadTimeOut$1", f = "CheckInExtraRewardDialog.kt", l = {}, m = "invokeSuspend")
public final class ShowFailedAfterTimeoutCoroutine extends ContinuationImpl implements BiConsumer {
    public final CheckInExtraRewardDialog dialog;

    public ShowFailedAfterTimeoutCoroutine(CheckInExtraRewardDialog checkInExtraRewardDialog, Continuation2<? super ShowFailedAfterTimeoutCoroutine> continuation) {
        super(2, continuation);
        this.dialog = checkInExtraRewardDialog;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new ShowFailedAfterTimeoutCoroutine(this.dialog, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Every invocation creates a fresh instance, and the dialog is its only state.
        ShowFailedAfterTimeoutCoroutine coroutine = new ShowFailedAfterTimeoutCoroutine(this.dialog, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FragmentActivityBase checkInExtraRewardActivity;
        // A failed resume result is rethrown before anything else happens.
        CollectionUtils.throwOnFailure(obj);
        this.dialog.getLoader().cancel();
        checkInExtraRewardActivity = this.dialog.getActivity();
        // A detached dialog has no activity, so the toast is skipped while the loader still stops.
        if (checkInExtraRewardActivity != null) {
            FragmentBindingKt.showToast(checkInExtraRewardActivity, com.renretro.beautify.collection.pets.R.string.reward_ad_show_failed);
        }
        return Unit.INSTANCE;
    }
}
