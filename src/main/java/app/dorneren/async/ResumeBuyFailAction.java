package app.dorneren.async;

import android.content.Context;

import com.renretro.beautify.collection.pets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tells the user that a restore found nothing to restore, whatever the code: a failed connection
 * or query, or 0 when the store holds no subscription.
 */
public final class ResumeBuyFailAction extends Lambda implements Function1 {
    public final GooglePayFragment fragment;

    public ResumeBuyFailAction(GooglePayFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object code) {
        ((Number) code).intValue();
        Context context = this.fragment.getContext();
        // A detached fragment shows nothing.
        if (context != null) {
            FragmentBindingKt.showToast(context, R.string.no_restore_buy);
        }
        return Unit.INSTANCE;
    }
}
