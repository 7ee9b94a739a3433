package app.dorneren.async;

@DebugMetadata(c = "com.renretro.dorneren.dialog.checkin.CheckInExtraRewardDialog$showAd$1$1$onAdDisplayFailed$1", f = "CheckInExtraRewardDialog.kt", l = {}, m = "invokeSuspend")
public final class ShowFailedAfterDisplayCoroutine extends ContinuationImpl implements BiConsumer {
    public final CheckInExtraRewardDialog dialog;

    public ShowFailedAfterDisplayCoroutine(CheckInExtraRewardDialog checkInExtraRewardDialog, Continuation2<? super ShowFailedAfterDisplayCoroutine> continuation) {
        super(2, continuation);
        this.dialog = checkInExtraRewardDialog;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new ShowFailedAfterDisplayCoroutine(this.dialog, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Each launch gets a fresh instance, so the captured dialog is the only shared state.
        ShowFailedAfterDisplayCoroutine coroutine = new ShowFailedAfterDisplayCoroutine(this.dialog, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FragmentActivityBase checkInExtraRewardActivity;
        // A failed resume result is rethrown before any UI work.
        CollectionUtils.throwOnFailure(obj);
        this.dialog.getLoader().cancel();
        checkInExtraRewardActivity = this.dialog.getActivity();
        // When the dialog is detached, the toast is skipped but the loader is still cancelled.
        if (checkInExtraRewardActivity != null) {
            FragmentBindingKt.showToast(checkInExtraRewardActivity, com.renretro.beautify.collection.pets.R.string.reward_ad_show_failed);
        }
        return Unit.INSTANCE;
    }
}
