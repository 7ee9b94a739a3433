/*
 * RecyclerView holder base whose subclasses fill their item view from one FingerTask.
 */
package app.reward;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(FingerTask task);
}
