/*
 * Click handler shared by two function buttons of FunctionsFragment, with index choosing the
 * branch. Index 0 sends a drink click event; any other index sends a click event carrying ck_feel.
 * Each branch then hands a follow-up action to checkPet if petService reports a logged-in user.
 * Otherwise it asks MainActivity to show its login dialog, tagged with the branch's source.
 */
package app.reward;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.MainActivity;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionClickListener implements View.OnClickListener {
    public final int index;
    public final FunctionsFragment fragment;

    public FunctionClickListener(FunctionsFragment functionsFragment, int i) {
        this.index = i;
        this.fragment = functionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                FunctionsFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Context requireContext = owner.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                MobclickAgent.onEvent(requireContext, "ck_dk_ft");
                // Drink requires a logged-in user; otherwise the login dialog is given
                // function_drink as its source.
                if (owner.petService.isLoggedIn()) {
                    owner.checkPet(new DrinkClickAction(owner));
                    return;
                } else {
                    ((MainActivity) owner.requireActivity()).showLoginDialog("function_drink");
                    return;
                }
            // Every index other than 0 runs the feel branch, not just 1.
            default:
                FunctionsFragment owner2 = this.fragment;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("ck_feel", "default");
                // The bundle holds one entry, ck_feel=default, which becomes the click event's
                // string map.
                HashMap<String, String> hashMap = new HashMap<>();
                for (String key : bundle.keySet()) {
                    hashMap.put(key, String.valueOf(bundle.get(key)));
                }
                // Analytics failures are swallowed, so the login check below still runs.
                try {
                    new HashMap<>().putAll(hashMap);
                    MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
                } catch (Throwable unused) {
                }
                if (owner2.petService.isLoggedIn()) {
                    owner2.checkPet(new FeelClickAction(owner2));
                    return;
                } else {
                    ((MainActivity) owner2.requireActivity()).showLoginDialog("feel");
                    return;
                }
        }
    }
}
