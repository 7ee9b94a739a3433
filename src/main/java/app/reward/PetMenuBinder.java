package app.reward;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.pet.floatingaction.FloatingActionButton;
import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu;

import java.util.HashMap;
import java.util.List;
import app.dorneren.async.BundleMaps;
import app.dorneren.async.SkillShownClickListener;
import app.dorneren.async.EventBundles;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class PetMenuBinder extends Lambda<Unit> implements Function1<View, Unit> {
    public final boolean showGuide;
    public final PetConfig pet;
    public final List<TodoInfo> skills;
    public final Function0<Unit> onClose;

    @Override
    public Unit invoke(View view) {
        // The binding is rooted at the out_bg child found inside the passed view, not at the view
        // itself.
        PetTagBinding binding = PetTagBinding.bind(view.findViewById(R.id.out_bg));
        if (showGuide) {
            FloatingActionMenu floatingActionMenu = binding.menu;
            FloatingActionButton floatingActionButton = binding.skill;
            // Labels are added only in guide mode, with one string resource per button.
            floatingActionMenu.addButtonLabel(floatingActionButton, R.string.skill);
            FloatingActionButton floatingActionButton2 = binding.effect;
            floatingActionMenu.addButtonLabel(floatingActionButton2, R.string.text_finger_effect);
            FloatingActionButton floatingActionButton3 = binding.setting;
            floatingActionMenu.addButtonLabel(floatingActionButton3, R.string.setting);
            FloatingActionButton floatingActionButton4 = binding.home;
            floatingActionMenu.addButtonLabel(floatingActionButton4, R.string.home);
            FloatingActionButton floatingActionButton5 = binding.toggle;
            floatingActionMenu.addButtonLabel(floatingActionButton5, R.string.show_hide);
        }
        // With no skill item, the skill button is hidden and no skill listener is
        // attached.
        SkillItem skillItem = CollectionsKt.firstOrNull(pet.getSkillList());
        // unit serves only as a flag that the skill branch ran.
        Unit unit = null;
        if (skillItem != null) {
            PetConfig pet = this.pet;
            Function0<Unit> unit2 = onClose;
            FloatingActionButton floatingActionButton6 = binding.skill;
            floatingActionButton6.setImageBitmap(PetAssets.loadSkillIcon$default(PetRepository.instance, pet.getPetId(), null, skillItem, 2));
            floatingActionButton6.setOnClickListener(new SkillShownClickListener( pet, skillItem, binding, unit2));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            binding.skill.setVisibility(View.GONE);
        }
        FloatingActionButton floatingActionButton7 = binding.effect;
        PetConfig pet2 = this.pet;
        Function0<Unit> unit3 = onClose;
        // The effect state is read once, at bind time. When the effect is already open for this
        // pet the button shows effect_off, otherwise effect_open.
        boolean hasEffect = EffectHelper.isOpened(App.getInstance(), pet2.getPetId());
        int i = R.drawable.effect_open;
        if (hasEffect) {
            i = R.drawable.effect_off;
        }
        floatingActionButton7.setImageResource(i);
        // The same listener class also serves the toggle button below, with 1 instead of 0 as its
        // last argument.
        floatingActionButton7.setOnClickListener(new FloatMenuClickListener( pet2, binding, unit3, 0));
        if (!skills.isEmpty()) {
            ImageButton imageButton = binding.todoButton;
            Function0<Unit> unit4 = onClose;
            Bundle bundle = EventBundles.create("to_ft_sw", "default");
            HashMap<String, String> params = new HashMap<>();
            // The event bundle is flattened into a String map under the same keys for
            // MobclickAgent.onEvent.
            for (String key : bundle.keySet()) {
                BundleMaps.copyEntry(bundle, key, params, key);
            }
            try {
                new HashMap<>().putAll(params);
                MobclickAgent.onEvent(App.getInstance(), "show", params);
            } catch (Throwable ignored) {
            }
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new Function0ClickListener( unit4, 1));
        }
        ImageButton imageButton2 = binding.setting;
        PetConfig pet3 = this.pet;
        Function0<Unit> unit5 = onClose;
        imageButton2.setOnClickListener(new ActionClickListener2( binding, pet3, unit5, 1));
        ImageButton imageButton3 = binding.home;
        Function0<Unit> unit6 = onClose;
        imageButton3.setOnClickListener(new ClickListener( binding, unit6, 9));
        ImageButton imageButton4 = binding.toggle;
        PetConfig pet4 = this.pet;
        Function0<Unit> unit7 = onClose;
        imageButton4.setOnClickListener(new FloatMenuClickListener( pet4, binding, unit7, 1));
        FrameLayout frameLayout = binding.overlay;
        Function0<Unit> unit8 = onClose;
        frameLayout.setOnClickListener(new SwitchClickListener( binding, unit8, 12));
        FrameLayout frameLayout2 = binding.rootView;
        Function0<Unit> unit9 = onClose;
        frameLayout2.setOnKeyListener(new BackKeyListener( binding, unit9));
        if (showGuide) {
            // Guide mode tints the overlay with newbie_guide_bg and shows the guide frame, whose
            // click listener also receives onClose.
            binding.overlay.setBackgroundColor(App.getInstance().getResources().getColor(R.color.newbie_guide_bg));
            FrameLayout frameLayout3 = binding.guide;
            Function0<Unit> unit10 = onClose;
            frameLayout3.setVisibility(View.VISIBLE);
            frameLayout3.setOnClickListener(new GuideClickListener( unit10, 1));
        }
        return Unit.INSTANCE;
    }

    public PetMenuBinder(boolean showGuide, PetConfig pet, List<TodoInfo> skills, Function0<Unit> onClose) {
        // Arity 1: the single argument is the view to bind.
        super(1);
        this.showGuide = showGuide;
        this.pet       = pet;
        this.skills    = skills;
        this.onClose   = onClose;
    }
}
