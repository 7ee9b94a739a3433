/*
 * Click handler for the two entries of PlayActivity. Index 0 starts the pet play screen, and any
 * other index starts the pet avatar screen. Each screen is opened through an implicit intent that
 * carries only an action string.
 */
package app.reward;

import android.content.Intent;
import android.view.View;

import com.renretro.dorneren.page.main.mine.play.PlayActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlayEntryClickListener implements View.OnClickListener {
    public final int index;
    public final PlayActivity playActivity;

    public PlayEntryClickListener(PlayActivity playActivity, int i) {
        this.index = i;
        this.playActivity = playActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PlayActivity activity = this.playActivity;
                int marker = PlayActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // With only an action set, startActivity throws ActivityNotFoundException if no
                // installed activity declares that action.
                activity.startActivity(new Intent("com.renretro.beautify.collection.pets.action.PET_PLAY"));
                return;
            // Every index other than 0 opens the avatar screen.
            default:
                PlayActivity activity2 = this.playActivity;
                int marker2 = PlayActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.startActivity(new Intent("com.renretro.beautify.collection.pets.action.PET_AVATAR"));
                return;
        }
    }
}
