/*
 * RecyclerView adapter that shows each IntroItem as a row with a banner image and a title, bound
 * by position straight from the list given to the constructor. The list is read on every count and
 * bind, so changes to it appear only after the adapter is notified.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PetIntroAdapter extends RecyclerView.Adapter<ExpandableViewHolder<ItemPlayIntroduceBinding>> {

    public final List<IntroItem> items;

    public PetIntroAdapter(List<IntroItem> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ExpandableViewHolder<ItemPlayIntroduceBinding> expandableViewHolder, int i) {
        ExpandableViewHolder<ItemPlayIntroduceBinding> expandableViewHolder2 = expandableViewHolder;
        Intrinsics.checkNotNullParameter(expandableViewHolder2, "holder");
        IntroItem introItem = this.items.get(i);
        expandableViewHolder2.binding.banner.setImageResource(introItem.imageRes);
        expandableViewHolder2.binding.title.setText(introItem.title);
    }

    @Override
    public ExpandableViewHolder<ItemPlayIntroduceBinding> onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_play_introduce, viewGroup, false);
        // i2 tracks the ID being looked up, so the exception below names the first view that is
        // missing.
        int i2 = R.id.banner;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.banner);
        if (imageView != null) {
            i2 = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
            if (textView != null) {
                // The row layout's root must be a LinearLayout; any other root fails this cast.
                LinearLayout linearLayout = (LinearLayout) inflate;
                return new ExpandableViewHolder<>(new ItemPlayIntroduceBinding(linearLayout, imageView, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
