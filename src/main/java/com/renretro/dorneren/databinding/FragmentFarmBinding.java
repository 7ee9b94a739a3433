/*
 * Gives typed access to the named children of the fragment_farm layout and to its ConstraintLayout
 * root. These include a progress bar of the ExperienceProgressBar class and a nested
 * UserInfoPanelBinding for an included panel. Both inflate overloads hand the fresh tree to bind,
 * which resolves eleven ids in a fixed order and constructs the instance only after every lookup
 * succeeds. The nested binding is built inside bind from the view found under user_info_panel,
 * partway through that sequence.
 */
package com.renretro.dorneren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.reward.UserInfoPanelBinding;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.view.ExperienceProgressBar;

/**
 * Binding for the fragment_farm layout.
 */
public final class FragmentFarmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExperienceProgressBar bubbleProcess;

    @NonNull
    public final TextView collectBubbles;

    /**
     * A ConstraintLayout child with id content, distinct from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView farmInstructions;

    @NonNull
    public final ImageView fullBadge;

    @NonNull
    public final TextView fullText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView upgradeFarm;

    /**
     * Holds a binding object rather than a view; it wraps the view found under user_info_panel.
     */
    @NonNull
    public final UserInfoPanelBinding userInfoPanel;

    @NonNull
    public final ImageView vipFarm;

    @NonNull
    public final TextView yuanqiText;

    private FragmentFarmBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ExperienceProgressBar bubbleProcess,
            @NonNull TextView collectBubbles,
            @NonNull ConstraintLayout content,
            @NonNull TextView farmInstructions,
            @NonNull ImageView fullBadge,
            @NonNull TextView fullText,
            @NonNull TextView levelText,
            @NonNull TextView upgradeFarm,
            @NonNull UserInfoPanelBinding userInfoPanel,
            @NonNull ImageView vipFarm,
            @NonNull TextView yuanqiText) {
        this.rootView = rootView;
        this.bubbleProcess = bubbleProcess;
        this.collectBubbles = collectBubbles;
        this.content = content;
        this.farmInstructions = farmInstructions;
        this.fullBadge = fullBadge;
        this.fullText = fullText;
        this.levelText = levelText;
        this.upgradeFarm = upgradeFarm;
        this.userInfoPanel = userInfoPanel;
        this.vipFarm = vipFarm;
        this.yuanqiText = yuanqiText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, leaving the root unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the fragment layout's root, which bind
        // casts and searches; a parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_farm, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFarmBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.bubble_process;
            // The generic lookup is cast to ExperienceProgressBar on assignment, so a
            // bubble_process view of another class throws ClassCastException rather than breaking
            // out.
            ExperienceProgressBar bubbleProcess = ViewBindings.findChildViewById(rootView, id);
            if (bubbleProcess == null) {
                break missingId;
            }

            id = R.id.collect_bubbles;
            TextView collectBubbles = ViewBindings.findChildViewById(rootView, id);
            if (collectBubbles == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.farm_instructions;
            TextView farmInstructions = ViewBindings.findChildViewById(rootView, id);
            if (farmInstructions == null) {
                break missingId;
            }

            id = R.id.full_badge;
            ImageView fullBadge = ViewBindings.findChildViewById(rootView, id);
            if (fullBadge == null) {
                break missingId;
            }

            id = R.id.full_text;
            TextView fullText = ViewBindings.findChildViewById(rootView, id);
            if (fullText == null) {
                break missingId;
            }

            id = R.id.level_text;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.upgrade_farm;
            TextView upgradeFarm = ViewBindings.findChildViewById(rootView, id);
            if (upgradeFarm == null) {
                break missingId;
            }

            id = R.id.user_info_panel;
            // The included panel is looked up as a plain View by the id it carries in this layout,
            // then handed to UserInfoPanelBinding.bind.
            View userInfoPanelView = ViewBindings.findChildViewById(rootView, id);
            if (userInfoPanelView == null) {
                break missingId;
            }
            // Runs before vip_farm and yuanqi_text are checked, so the nested binding is built
            // even when a later lookup then fails.
            UserInfoPanelBinding userInfoPanel = UserInfoPanelBinding.bind(userInfoPanelView);

            id = R.id.vip_farm;
            ImageView vipFarm = ViewBindings.findChildViewById(rootView, id);
            if (vipFarm == null) {
                break missingId;
            }

            id = R.id.yuanqi_text;
            TextView yuanqiText = ViewBindings.findChildViewById(rootView, id);
            if (yuanqiText == null) {
                break missingId;
            }

            // All eleven lookups passed; the cast needs the layout's root to be a
            // ConstraintLayout.
            return new FragmentFarmBinding((ConstraintLayout) rootView,
                    bubbleProcess, collectBubbles, content, farmInstructions, fullBadge, fullText,
                    levelText, upgradeFarm, userInfoPanel, vipFarm, yuanqiText);
        }
        // Reached only by a break, with id still holding the first id that returned null. For
        // example, if level_text and yuanqi_text are both absent, level_text is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
