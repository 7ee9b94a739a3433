package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PetFeelReminderCallback extends Lambda implements Function0 {
    public final Function0<Unit> onComplete;

    public PetFeelReminderCallback(Function0<Unit> onComplete) {
        super(0);
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke() {
        // Tracked before onComplete, so the event is recorded even if onComplete throws.
        EventTracker.INSTANCE.track(EventTracker.Kind.PET_FEEL_REMINDER);
        onComplete.invoke();
        return Unit.INSTANCE;
    }
}
