/*
 * Pause dialog that binds four required text views, shows a countdown pushed by PetServiceManager
 * in its time view, and closes itself when that countdown finishes. The constructor fixes a width
 * of 282, a dim of 0.6 and no cancel on an outside touch. The resume view's click goes to a
 * DelegateClickListener. If any required view is missing, a NullPointerException names the first
 * one not found.
 */
package app.reward;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

public final class PauseDialogFragment extends AppDialogFragment {

    public static final int ZERO_VALUE = 0;

    public PauseDialogFragment() {
        super(R.layout.dialog_pause);

        width = 282;
        dimAmount = 0.6F;
        cancelOnOutside = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // id moves forward before each lookup, so the exception at the end names the view that
        // failed.
        int id = R.id.resume;
        TextView resume = ViewBindings.findChildViewById(view, R.id.resume);
        if (resume != null) {
            id = com.kwad.sdk.R.id.time;
            TextView time = ViewBindings.findChildViewById(view, com.kwad.sdk.R.id.time);
            if (time != null) {
                id = R.id.tips;
                TextView tips = ViewBindings.findChildViewById(view, R.id.tips);
                if (tips != null) {
                    id = com.kwad.sdk.R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, com.kwad.sdk.R.id.title);
                    if (title != null) {
                        final DialogPauseBinding binding =
                                new DialogPauseBinding((ConstraintLayout) view, resume, time, tips, title);

                        // The listener holds the binding, so each countdown update writes straight
                        // into this dialog's time view.
                        PetServiceManager.INSTANCE.addListener(new PetServiceManager.CountDownListener() {

                            @Override
                            public void showTime(String display) {
                                binding.time.setText(display);
                            }

                            @Override
                            public void onFinished() {
                                // The fragment manager is null once the fragment is detached, so a
                                // finish after that does nothing; the state-loss variant still
                                // closes it after the state is saved.
                                if (getFragmentManager() != null) {
                                    dismissAllowingStateLoss();
                                }
                            }
                        });

                        resume.setOnClickListener(new DelegateClickListener(this, 7));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
