package app.reward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One news channel page of the news feed: a vertical list of the channel's news and ads. The news
 * come from the Baidu content SDK, whose stand-in delivers none, so the list stays empty.
 */
public final class ChannelFragment extends Fragment implements ListFragmentHost {
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        return recyclerView;
    }
}
