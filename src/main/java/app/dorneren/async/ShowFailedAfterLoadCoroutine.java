package app.dorneren.async;

@DebugMetadata(c = "com.renretro.dorneren.dialog.checkin.CheckInExtraRewardDialog$showAd$1$1$onAdLoadFailed$1", f = "CheckInExtraRewardDialog.kt", l = {}, m = "invokeSuspend")
public final class ShowFailedAfterLoadCoroutine extends ContinuationImpl implements BiConsumer {
    public final CheckInExtraRewardDialog dialog;

    public ShowFailedAfterLoadCoroutine(CheckInExtraRewardDialog checkInExtraRewardDialog, Continuation2<? super ShowFailedAfterLoadCoroutine> continuation) {
        super(2, continuation);
        this.dialog = checkInExtraRewardDialog;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new ShowFailedAfterLoadCoroutine(this.dialog, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // A new instance is built for every invocation, carrying only the dialog.
        ShowFailedAfterLoadCoroutine coroutine = new ShowFailedAfterLoadCoroutine(this.dialog, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FragmentActivityBase checkInExtraRewardActivity;
        // A failed resume result is rethrown before the loader is touched.
        CollectionUtils.throwOnFailure(obj);
        this.dialog.getLoader().cancel();
        checkInExtraRewardActivity = this.dialog.getActivity();
        // With no activity attached, only the loader is cancelled and no toast appears.
        if (checkInExtraRewardActivity != null) {
            FragmentBindingKt.showToast(checkInExtraRewardActivity, com.renretro.beautify.collection.pets.R.string.reward_ad_show_failed);
        }
        return Unit.INSTANCE;
    }
}
