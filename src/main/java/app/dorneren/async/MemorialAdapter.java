/*
 * Binds a list of MemorialInfo into rows inflated from layout_memorial_item. Each bind resets the
 * holder, looks up the row's delete icon, container and title, and throws with the missing view's
 * resource name if any of them is absent. The title says either already or until, depending on
 * whether TimeHelper.dayDifference for the event is negative, and its day count is padded and
 * coloured. memorials starts as an empty list and is replaced as a whole.
 */
package app.dorneren.async;

import com.renretro.dorneren.model.MemorialInfo;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;

import java.util.Collections;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows MemorialInfo items. A row tap calls the click action; the delete icon goes through
 * ClickDispatcher2 with the scope.
 */
public final class MemorialAdapter extends RecyclerView.Adapter<MemorialAdapter.MemorialViewHolder> {
    /**
     * Shared by every holder; called with the bound item when its row container is tapped.
     */
    public final Function1<MemorialInfo, Unit> onClickListener;
    /**
     * Items in position order, read by both getItemCount and onBindViewHolder; it is an immutable
     * empty list until it is reassigned.
     */
    public List<MemorialInfo> memorials;
    public final CoroutineScope scope;

    @Override
    public MemorialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_memorial_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …rial_item, parent, false)");
        return new MemorialViewHolder(inflate, onClickListener);
    }

    @Override
    public void onBindViewHolder(MemorialViewHolder holder, int position) {
        MemorialViewHolder memorialViewHolder = holder;
        Intrinsics.checkNotNullParameter(memorialViewHolder, "holder");
        memorialViewHolder.reset();
        MemorialInfo information = memorials.get(position);
        CoroutineScope scope = this.scope;
        Intrinsics.checkNotNullParameter(information, "memorialInfo");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // i always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int i = R.id.delete;
        View itemView = memorialViewHolder.itemView;
        ImageView delete = (ImageView) ViewBindings.findChildViewById(itemView, R.id.delete);
        if (delete != null) {
            i = R.id.item;
            LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.item);
            if (itemContainer != null) {
                i = com.applovin.sdk.R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(itemView, com.applovin.sdk.R.id.title);
                if (title != null) {
                    ((FrameLayout)itemView).setTranslationX(0.0f);
                    TimeHelper timeHelper = TimeHelper.INSTANCE;
                    // A negative day difference selects the past-event background and then the
                    // already string and colour; zero or positive selects the until versions. The
                    // count shown is always the absolute value.
                    int color = timeHelper.dayDifference(information.eventTime) < 0 ? R.drawable.bg_already_memorial : R.drawable.bg_until_item;
                    itemContainer.setBackgroundResource(color);
                    String countText = memorialViewHolder.itemView.getContext().getString(timeHelper.dayDifference(information.eventTime) < 0 ? R.string.already : R.string.until_day, information.title, Integer.valueOf(Math.abs(timeHelper.dayDifference(information.eventTime))));
                    Intrinsics.checkNotNullExpressionValue(countText, "itemView.context.getStri\u2026tTime))\n                )");
                    StringBuffer processedText = new StringBuffer(countText);
                    String countString = String.valueOf(Math.abs(timeHelper.dayDifference(information.eventTime)));
                    // Two spaces go after the first occurrence of the number and then before it,
                    // with the later position done first so the earlier offset stays valid.
                    // Example: "12" at offset 2 of "X 12 Y" gives "X   12   Y". If the number is
                    // not found, the text gets neither padding nor colour.
                    int currentOffset = countText.indexOf(countString);
                    if (currentOffset != -1) {
                        processedText.insert((countString.length() + currentOffset), "  ").insert(currentOffset, "  ");
                    }
                    SpannableString resultSpan = new SpannableString(processedText);
                    if (currentOffset != -1) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(memorialViewHolder.itemView.getContext(), timeHelper.dayDifference(information.eventTime) < 0 ? R.color.color_FF7D3BFF : R.color.tx_until));
                        // The span starts at the old offset and ends after the number's new
                        // position, so in the example it covers 2 to 6: the two leading spaces and
                        // "12". Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                        int numberOffset = resultSpan.toString().indexOf(countString);
                        resultSpan.setSpan(colorSpan, currentOffset, (countString.length() + numberOffset), 18);
                    }
                    title.setText(resultSpan);
                    // The lambda captures this item, so a tap reports the item bound at that time.
                    itemContainer.setOnClickListener(v -> memorialViewHolder.onClickListener.invoke(information));
                    delete.setOnClickListener(new ClickDispatcher2(scope, information, 2));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String missing = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public int getItemCount() {
        return memorials.size();
    }

    /**
     * The click action is narrowed to MemorialInfo by an unchecked cast, and the list starts
     * empty.
     */
    public MemorialAdapter(CoroutineScope scope, Function1<? super MemorialInfo, Unit> clickAction) {
        this.scope = scope;
        this.onClickListener = (Function1<MemorialInfo, Unit>)clickAction;
        this.memorials = Collections.emptyList();
    }

    public static final class MemorialViewHolder extends RecyclerView.ViewHolder {
        public static final int NONE;
        public final Function1<MemorialInfo, Unit> onClickListener;
        public boolean opened;
        public int state;

        static {
            NONE = 0;
        }

        public MemorialViewHolder(View itemView, Function1<? super MemorialInfo, Unit> onClickListener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.onClickListener = (Function1<MemorialInfo, Unit>)onClickListener;
            this.state = 4;
        }

        /**
         * Puts the holder back to its constructed values (opened false, state 4) and clears the
         * item container's horizontal offset, so a recycled row is not left shifted; it is called
         * first in every bind.
         */
        public final void reset() {
            this.opened = false;
            this.state = 4;
            View targetView = this.itemView.findViewById(R.id.item);
            targetView.setTranslationX(0.0f);
        }
    }
}
