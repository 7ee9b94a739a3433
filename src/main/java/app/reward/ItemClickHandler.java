package app.reward;

import com.contrarywind.listener.OnItemSelectedListener;
import com.renretro.beautify.collection.pets.R;

/**
 * Answers PayFragment's "resume buy" VIP refresh: shows the refreshed state, or that no purchase
 * was found to restore.
 */
public final class ItemClickHandler implements OnItemSelectedListener {
    private final PayFragment fragment;
    private final int kind;

    public ItemClickHandler(PayFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int vip) {
        if (fragment.getContext() == null) {
            return;
        }
        fragment.refreshUserInfo();
        if (vip == 1) {
            fragment.showToast(fragment.getString(R.string.mi_become_vip));
        }
    }
}
