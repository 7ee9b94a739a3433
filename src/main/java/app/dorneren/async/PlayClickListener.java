package app.dorneren.async;

import android.content.Intent;
import android.view.View;

import com.renretro.dorneren.page.main.mine.play.PlayActivity;

/**
 * Rows of the play instructions screen: 0 goes back, 1 opens the Yuanqi stone guide, any other
 * value the wallpaper guide.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final PlayActivity activity;
    public final int kind;

    public PlayClickListener(PlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // Implicit intents, answered by PlayIntroduceActivity.
                this.activity.startActivity(new Intent("com.renretro.beautify.collection.pets.action.YUANQI"));
                return;
            default:
                this.activity.startActivity(new Intent("com.renretro.beautify.collection.pets.action.PET_WALLPAPER"));
        }
    }
}
