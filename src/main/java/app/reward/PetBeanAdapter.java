/*
 * RecyclerView adapter that shows a list of HabitData rows, each inflated from item_add_hbit.
 * onBindViewHolder hands the item at a position, along with the adapter's single click callback,
 * to BeanViewHolder.update. That method finds the icon, title and vip views and fills them. The
 * list starts empty, so no rows show, and update swaps in a whole new list and redraws every row.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PetBeanAdapter extends RecyclerView.Adapter {

    public final Function1<HabitData, Unit> clickListener;
    /**
     * This is the caller's own list, not a copy, so later edits to it are not drawn until the
     * adapter is notified again.
     */
    public List<HabitData> beans;

    public PetBeanAdapter(Function1<? super HabitData, Unit> clickListener) {
        this.clickListener = (Function1<HabitData, Unit>) clickListener;
        this.beans = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BeanViewHolder beanViewHolder2 = (BeanViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(beanViewHolder2, "holder");
        // The callback is bound again on every bind because holders are recycled for other
        // positions.
        beanViewHolder2.update(this.beans.get(position), this.clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies the layout's params.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_hbit, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(parent.context).inf…_add_hbit, parent, false)");
        return new BeanViewHolder(viewInflate);
    }

    public final void update(List<HabitData> list) {
        Intrinsics.checkNotNullParameter(list, "beans");
        this.beans = list;
        // Rebinds every visible row, with no item-level change information.
        notifyDataSetChanged();
    }

    public static final class BeanViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE;

        static {
            TYPE = 0;
        }

        public BeanViewHolder(View view) {
            super(view);
        }

        /**
         * i holds the id of the view being looked up, so if title is missing the exception reports
         * the title id, not the icon id.
         */
        public final void update(HabitData habitData, Function1<? super HabitData, Unit> clickListener) {
            Intrinsics.checkNotNullParameter(habitData, "bean");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            View view = this.itemView;
            // icon and title ids come from the ad SDK's resources
            int i = com.kwad.sdk.R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.kwad.sdk.R.id.icon);
            if (imageView != null) {
                i = com.kwad.sdk.R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, com.kwad.sdk.R.id.title);
                if (textView != null) {
                    i = R.id.vip;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.vip);
                    // Reached only when all three views exist. The root is cast to LinearLayout,
                    // so the layout root must be one or a ClassCastException is thrown.
                    if (imageView2 != null) {
                        ((LinearLayout) view).setOnClickListener(new ClickListener(clickListener, habitData, 3));
                        // level holds the drawable id; it must be valid in this app's context.
                        imageView.setImageDrawable(ContextCompat.getDrawable(this.itemView.getContext(), habitData.level));
                        textView.setText(habitData.habit.getName());
                        // GONE leaves the VIP badge no space for free habits.
                        imageView2.setVisibility(habitData.enabled ? View.VISIBLE : View.GONE);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
