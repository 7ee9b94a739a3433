/*
 * Recycler adapter that shows one row per SkinEntry: the skin's name, a still image loaded with
 * Glide, a VIP badge and a lock overlay. Default skins always show unlocked; other skins show the
 * lock drawable unless the login view model reports that the pet owns them. update swaps in a new
 * list and lets DiffUtil, through SkinDiffCallback, dispatch only the rows that changed. Taps go
 * through SkinClickListener, which holds this adapter and the holder.
 */
package app.reward;

import app.dorneren.async.LoginInfoViewModel;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.view.ForegroundImageView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PetSkinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list as given, without copying; update replaces it.
     */
    public List<SkinEntry> skins;
    public final LoginInfoViewModel loginViewModel;
    /**
     * The constructor accepts Function1<? super Integer, Unit> and casts it to this narrower type.
     */
    public final Function1<Integer, Unit> onItemClick;

	/**
	 * Pairs a skin with the code of its pet; the constructor rejects null for either one.
	 */
	public static final class SkinEntry {
        public final String petCode;
        public final SkinItem skin;

        public SkinEntry(String petCode, SkinItem skin) {
            Intrinsics.checkNotNullParameter(petCode, "petCode");
            Intrinsics.checkNotNullParameter(skin, "skin");
            this.petCode = petCode;
            this.skin = skin;
		}
	}

    public PetSkinAdapter(
            LoginInfoViewModel loginViewModel,
            List<SkinEntry> skins,
            Function1<? super Integer, Unit> onItemClick
    ) {
        Intrinsics.checkNotNullParameter(loginViewModel, "loginViewModel");
        this.loginViewModel = loginViewModel;
        // Must not be null, because getItemCount calls size() on it.
        this.skins = skins;
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only SkinViewHolder rows are bound; onCreateViewHolder always creates that type.
        if (holder instanceof SkinViewHolder) {
            SkinEntry item = skins.get(position);
            SkinViewHolder viewHolder = (SkinViewHolder) holder;
            viewHolder.name.setText(item.skin.getDisplayName());
            // Animation is disabled, so GIF images show as a still frame, and hardware bitmaps are
            // allowed.
            com.bumptech.glide.Glide.with(viewHolder.image)
                    .load(item.skin.getImageUrl())
                    .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
                    .set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.TRUE)
                    .into(viewHolder.image);
            // The VIP badge is never shown at position 0; it is hidden for every other skin
            // that is not VIP.
            if (item.skin.getVipFlag() == 1 && position != 0) {
				viewHolder.vipFlag.setVisibility(View.VISIBLE);
            } else {
				viewHolder.vipFlag.setVisibility(View.GONE);
            }
            // Default skins skip the ownership lookup.
            if (item.skin.isDefaultSkin() ? true : loginViewModel.hasPetSkin(item.petCode, item.skin)) {
				// Clearing the foreground removes a lock left over from a recycled row.
				viewHolder.image.setForegroundX(null);
            } else {
				viewHolder.image.setForegroundResourceX(R.drawable.pet_skin_item_locked);
			}
            // The click reports the row's position when it is tapped, so moved rows stay right.
            holder.itemView.setOnClickListener(new SkinClickListener(this, holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pets_skin, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026          false\n        )");
        return new SkinViewHolder(view);
    }

    public static final class SkinViewHolder extends RecyclerView.ViewHolder {

        public final ForegroundImageView image;
        public final TextView name;
        public final ImageView vipFlag;

        /**
         * Looks up the three views once per holder; a missing id fails the null check when the
         * holder is created.
         */
        public SkinViewHolder(View itemView) {
            super(itemView);
			View image = itemView.findViewById(R.id.skin_image);
            Intrinsics.checkNotNullExpressionValue(image, "itemView.findViewById(R.id.skin_image)");
            this.image = (ForegroundImageView) image;
			View textView = itemView.findViewById(R.id.skin_name);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.skin_name)");
            this.name = (TextView) textView;
			View imageView = itemView.findViewById(R.id.skin_vip_flag);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.skin_vip_flag)");
            this.vipFlag = (ImageView) imageView;
		}
    }

    public final void update(List<SkinEntry> skins) {
        Intrinsics.checkNotNullParameter(skins, "skins");
        List<SkinEntry> mOldData = this.skins;
        // The field is swapped before dispatch, so the adapter callbacks fired by
        // dispatchUpdatesTo already read the new list.
        this.skins = skins;
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SkinDiffCallback(mOldData, this.skins));
        diffResult.dispatchUpdatesTo(this);
    }
}
