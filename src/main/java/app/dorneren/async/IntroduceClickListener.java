/*
 * Click handler that finishes the PlayIntroduceActivity it holds on every click; kind is stored
 * but onClick does not read it.
 */
package app.dorneren.async;

import android.view.View;

import com.renretro.dorneren.page.main.mine.play.PlayIntroduceActivity;

/**
 * Back button of the guide screen (kind 5): closes it.
 */
public final class IntroduceClickListener implements View.OnClickListener {
    public final PlayIntroduceActivity activity;
    public final int kind;

    public IntroduceClickListener(PlayIntroduceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
