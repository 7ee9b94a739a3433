/*
 * Click listener that ignores the clicked view and calls PetClickHandler.handleClick with its
 * stored owner, the fixed value 1 and the stored Context.
 */
package app.reward;

import android.content.Context;
import android.view.View;

public class PetClickListener2 implements View.OnClickListener {

    public final PetClickHandler owner;

    public final Context context;

    public PetClickListener2(PetClickHandler owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        PetClickHandler.handleClick(owner, 1, context);
    }
}
