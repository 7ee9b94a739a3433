/*
 * RecyclerView adapter for PetInfo items. ListAdapter diffs each submitted list with
 * PetDiffCallback. onCreateViewHolder inflates item_main_pets and checks that three child views
 * exist before building the binding. onBindViewHolder passes each item along with whether its id
 * is in selectedIds. The holder loads the image with Glide, colours the name by ownership and
 * shows the check icon only for selected items. Each row's container click goes to a ClickListener
 * built from the holder, this adapter and 0.
 */
package app.reward;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.renretro.beautify.collection.pets.R;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * 宠物展示栏目适配器
 */
public final class PetAdapter extends ListAdapter<PetInfo, PetAdapter.PetViewHolder> {

    /**
     * Declares no methods.
     */
    public interface PetClickListener  {
    }

    public final PetClickListener listener;
    // 选择中的宠物ID
    public final HashSet<String> selectedIds;

    public PetAdapter(PetClickListener listener) {
        // A shared stateless callback instance.
        super(PetDiffCallback.INSTANCE);
        this.listener = listener;
        this.selectedIds = new HashSet<>();

    }

    @Override
    public void onBindViewHolder(@NonNull PetViewHolder holder, int position) {

        PetInfo item = this.getItem(position);
        boolean selected = this.selectedIds.contains(item.getPetId());
        holder.bind(item, selected);
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public PetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_pets, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId follows the view being checked, so the error names the first absent one; e.g.
        // a layout without img_pets reports img_pets.
        int missingId = R.id.icon_have;
        ImageView iconHave = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_have);
        if (iconHave != null) {
            missingId = R.id.img_pets;
            ImageView imgPets = (ImageView) ViewBindings.findChildViewById(view, R.id.img_pets);
            if (imgPets != null) {
                missingId = R.id.tv_pets_name;
                TextView tvPetsName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pets_name);
                if (tvPetsName != null) {
                    ItemMainPetsBinding ui = new ItemMainPetsBinding(layout, layout, iconHave, imgPets, tvPetsName);
                    return new PetViewHolder(ui);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * 列表单元格
     */
    public final class PetViewHolder extends RecyclerView.ViewHolder {

        public final ItemMainPetsBinding binding;

        public PetViewHolder(@NonNull ItemMainPetsBinding binding) {
            super(binding.rootView);
            this.binding = binding;

            // The listener is attached once per holder when it is created, not on each bind.
            this.binding.container.setOnClickListener(new ClickListener(this, PetAdapter.this, 0));
        }

        public void bind(PetInfo item, boolean isSelected) {
            // Glide.into on the same ImageView replaces that view's earlier request, so a recycled
            // row does not keep a previous pet's load.
            Glide.with(this.binding.imgPets)
                    .load(item.getImageUrl())
                    .into(this.binding.imgPets);

            binding.tvPetsName.setText(item.getName());

            // Owned pets get black text and others white.
            if (item.isOwned()) {
                this.binding.tvPetsName.setTextColor(Color.BLACK);
            } else {
                this.binding.tvPetsName.setTextColor(Color.WHITE);
            }

            // GONE rather than INVISIBLE, so an unselected row gives up the icon's layout space.
            this.binding.iconHave.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 更新回调
     */
    public static final class PetDiffCallback extends DiffUtil.ItemCallback<PetInfo> {

        public static final PetDiffCallback INSTANCE = new PetDiffCallback();

        @Override
        public boolean areItemsTheSame(@NonNull PetInfo oldItem, @NonNull PetInfo newItem) {
            // Items are matched by id, so an item with changed fields but the same id is
            // rebound in place rather than removed and re-inserted.
            return Intrinsics.areEqual(oldItem.getPetId(), newItem.getPetId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull PetInfo oldItem, @NonNull PetInfo newItem) {
            // Intrinsics.areEqual is a null-safe equals, so content equality rests on
            // PetInfo.equals; a false result makes the row rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

}
