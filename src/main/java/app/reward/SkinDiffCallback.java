/*
 * DiffUtil callback over two SkinEntry lists. Rows are the same item when their SkinItem objects
 * are equal, and unchanged when both the skin code and the image URL match, so a same skin with a
 * new URL is rebound in place.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class SkinDiffCallback extends DiffUtil.Callback {
    public final List<PetSkinAdapter.SkinEntry> oldList;
    public final List<PetSkinAdapter.SkinEntry> newList;
    public SkinDiffCallback(List<PetSkinAdapter.SkinEntry> oldList, List<PetSkinAdapter.SkinEntry> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }
    @Override
    public int getOldListSize() {
        return oldList.size();
    }
    @Override
    public int getNewListSize() {
        return newList.size();
    }
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Intrinsics.areEqual is a null-safe equals, so SkinItem's equals decides identity.
        return Intrinsics.areEqual(oldList.get(oldItemPosition).skin, newList.get(newItemPosition).skin);
    }
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(oldList.get(oldItemPosition).skin.getCode(), newList.get(newItemPosition).skin.getCode())
                && Intrinsics.areEqual(oldList.get(oldItemPosition).skin.getImageUrl(), newList.get(newItemPosition).skin.getImageUrl());
    }
}
