/*
 * Shows a list of pets as rows of picture and name and reports the tapped one. setItems copies the
 * given pets into the adapter's own list and redraws every row; each bind loads getImageUrl with
 * Glide, shows the locale-chosen getName, and sets a click listener that hands the current
 * position and the bound pet to adapterConfig.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pets of the floating pet chooser, each its picture over its name; a tap tells the listener
 * which pet was chosen.
 */
public final class PetGalleryAdapter extends RecyclerView.Adapter<PetGalleryAdapter.PetHolder> {

    /** Hears which pet was chosen, with its position. */
    public interface OnPetSelectedListener {
        void onItemSelected(int position, PetInfo data);
    }

    /**
     * Null until set; taps are then ignored.
     */
    public OnPetSelectedListener adapterConfig;

    private final List<PetInfo> items = new ArrayList<>();

    /**
     * Copies the elements, so later changes to the caller's list do not reach the adapter; a null
     * list makes addAll throw.
     */
    public void setItems(List<PetInfo> pets) {
        items.clear();
        items.addAll(pets);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PetHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pet_chooser, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PetHolder holder, int position) {
        PetInfo pet = items.get(position);
        holder.name.setText(pet.getName());
        Glide.with(holder.cover).load(pet.getImageUrl()).into(holder.cover);
        // Set anew on each bind, replacing the listener of the recycled view; the position is read
        // at tap time and can be RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (adapterConfig != null) {
                adapterConfig.onItemSelected(holder.getBindingAdapterPosition(), pet);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PetHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;

        public PetHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
        }
    }
}
