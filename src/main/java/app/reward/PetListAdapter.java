/*
 * Lists the book store by category: each row shows the category name above a strip of book tiles
 * built in code. Rows come through submitList, whose diff uses GroupDiff to keep or rebind rows by
 * category code and book codes. Every bind clears the strip and adds one tile per book, its cover
 * loaded with Glide over its name; a tile tap opens BookDetailActivity with the book's code, name
 * and icon.
 */
package app.reward;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity;

import java.util.Objects;

/**
 * The book store list: one row per category, its name over a horizontal strip of its books
 * (cover and name). submitList replaces the rows.
 */
public final class PetListAdapter extends ListAdapter<PetGroup.Group, PetListAdapter.GroupHolder> {

    public PetListAdapter() {
        super(new GroupDiff());
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_group, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        PetGroup.Group group = getItem(position);
        PetGroup.Category category = group.getCategory();
        // A group without a category shows an empty name rather than failing.
        holder.categoryName.setText(category == null ? "" : category.getName());
        // Holders are recycled; without clearing, the tiles of the row bound before would stay
        // ahead of this row's books.
        holder.books.removeAllViews();
        // Both values are computed anew on every bind and truncated to whole pixels; size is the
        // cover's width and height and also caps the name's width, so long names wrap under the
        // cover.
        int size = (int) DimensionUtils.toPixels(1, 72, 0.5F);
        int margin = (int) DimensionUtils.toPixels(1, 10, 0.5F);
        for (BookInfo book : group.getBooks()) {
            LinearLayout item = new LinearLayout(holder.itemView.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView cover = new ImageView(item.getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(cover, new LinearLayout.LayoutParams(size, size));
            Glide.with(cover).load(book.getIcon()).into(cover);
            TextView name = new TextView(item.getContext());
            name.setText(book.getName());
            item.addView(name, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(margin);
            // A tap opens the book's detail page, which fetches the book by its code.
            item.setOnClickListener(v -> {
                // The book page is started only from an Activity context; from any other context
                // the tap does nothing.
                if (v.getContext() instanceof Activity) {
                    // Only code, name and icon are passed; every other argument is null or 0.
                    BookDetailActivity.Companion.launch((Activity) v.getContext(), new app.dorneren.async.BookInfo(
                            book.getCode(), book.getName(), null, book.getIcon(), null, 0, null, null, null,
                            null, 0, null, null, 0, 0, null, null));
                }
            });
            holder.books.addView(item, params);
        }
    }

    public static final class GroupHolder extends RecyclerView.ViewHolder {
        public final TextView categoryName;
        public final LinearLayout books;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.category_name);
            books = itemView.findViewById(R.id.books);
        }
    }

    /**
     * Rows are the same category when their codes match; the contents are compared by the book
     * codes they hold.
     */
    private static final class GroupDiff extends DiffUtil.ItemCallback<PetGroup.Group> {
        @Override
        public boolean areItemsTheSame(@NonNull PetGroup.Group oldItem, @NonNull PetGroup.Group newItem) {
            // A missing category gives a null code, and two such rows count as the same row.
            String oldCode = oldItem.getCategory() == null ? null : oldItem.getCategory().getCode();
            String newCode = newItem.getCategory() == null ? null : newItem.getCategory().getCode();
            return Objects.equals(oldCode, newCode);
        }

        @Override
        public boolean areContentsTheSame(@NonNull PetGroup.Group oldItem, @NonNull PetGroup.Group newItem) {
            // Same content means the same book codes in the same order: old [a, b] against new [b,
            // a] differs at i = 0 and the row is rebound, while a renamed book with an unchanged
            // code keeps its old tile.
            if (oldItem.getBooks().size() != newItem.getBooks().size()) {
                return false;
            }
            for (int i = 0; i < oldItem.getBooks().size(); i++) {
                if (!Objects.equals(oldItem.getBooks().get(i).getCode(), newItem.getBooks().get(i).getCode())) {
                    return false;
                }
            }
            return true;
        }
    }
}
