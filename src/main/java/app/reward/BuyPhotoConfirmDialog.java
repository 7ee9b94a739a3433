/*
 * Confirmation dialog for unlocking an item at a price, where the int "type" argument (1
 * wallpaper, 2 avatar, 3 dialog) chooses the message. It reads a Parcelable FingerTask from the
 * "item" argument and shows its amount with the "YUANQI" token drawn as an icon. onConfirmClick
 * logs a "click" analytics event tagged by type and item code, dismisses the dialog, then posts a
 * "key_buy_photo" result with button -1 and the item to the parent fragment manager.
 */
package app.reward;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BuyPhotoConfirmDialog extends AppDialogFragment {
   /**
    * Reads the "type" argument only on first use and defaults to 1 when it is absent; arguments
    * must be set before getType is called.
    */
   public final Lazy typeLazy;
   public static final int UNSET_TYPE = 0;

   public BuyPhotoConfirmDialog() {
      super(R.layout.common_confirm_dialog);
      this.width = 282;
      final class TypeProvider extends Lambda implements Function0 {
         TypeProvider() {
            super(0);
         }

         @Override
         public Object invoke() {
            return BuyPhotoConfirmDialog.this.requireArguments().getInt("type", 1);
         }
      }
      this.typeLazy = LazyKt.lazy(new TypeProvider());
   }

   public final int getType() {
      return ((Number)this.typeLazy.getValue()).intValue();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      Bundle args = this.requireArguments();
      Intrinsics.checkNotNullExpressionValue(args, "requireArguments()");
      // The "item" argument is required; if it is missing, the null check fails before the cast.
      Parcelable parcelable = args.getParcelable("item");
      Intrinsics.checkNotNull(parcelable);
      FingerTask menuTask = (FingerTask)parcelable;
      CommonConfirmBinding binding = CommonConfirmBinding.bind(view);
      TextView message = binding.message;
      int price = menuTask.getAmount();
      int resId;
      // Type selects the message template; any value outside 1 to 3 throws
      // IllegalArgumentException, so the dialog cannot show with another type.
      switch(this.getType()) {
      case 1:
         resId = R.string.unlock_wallpaper_price_confirm;
         break;
      case 2:
         resId = R.string.unlock_avartar_price_confirm;
         break;
      case 3:
         resId = R.string.unlock_dialog_price_confirm;
         break;
      default:
         throw new IllegalArgumentException();
      }

      String text = this.getString(resId, price);
      Intrinsics.checkNotNullExpressionValue(text, "getString(\n            w…          price\n        )");
      // If the formatted text lacks "YUANQI", indexOf returns -1 and setSpan throws, so every
      // template must contain that token.
      int yuanqiIndex = text.indexOf("YUANQI");
      SpannableString str =
         new SpannableString(text);
      // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the icon covers exactly the six token characters,
      // e.g. indices 5 to 11 when the token starts at 5.
      str.setSpan(new ImageSpan(this.requireContext(), R.drawable.ic_yuanqi_24_ph6), yuanqiIndex, yuanqiIndex + "YUANQI".length(), 33);
      message.setText(str);
      binding.confirmButton.setText(android.R.string.ok);
      binding.confirmButton.setOnClickListener(new app.dorneren.async.ClickDispatcher2(this, menuTask, 14));
      binding.cancelButton.setText(android.R.string.cancel);
      // Cancel only dismisses and posts no fragment result, so the parent receives nothing.
      binding.cancelButton.setOnClickListener(v -> dismissAllowingStateLoss());
   }

   public static void onConfirmClick(BuyPhotoConfirmDialog this$0, FingerTask $menuTask, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($menuTask, "$menuTask");
      int type = this$0.getType();
      String from;
      // Unlike the message switch, every type other than 1 or 2, including 3, falls back to the
      // dialog tag here.
      switch(type) {
      case 1:
         from = "ck_pet_wper_yuanqi_com";
         break;
      case 2:
         from = "ck_pet_ige_yuanqi_com";
         break;
      default:
         from = "ck_pet_dialog_yuanqi_com";
      }

      String itemId = $menuTask.getCode();
      // The item code is passed twice, once alongside the "code" key and once after the source
      // tag.
      Bundle eventBundle = ReportUtils.buildBundle(itemId, "code", from, itemId);
      HashMap<String, String> data = new HashMap<>();

      // Copies every bundle entry into a string map, because MobclickAgent.onEvent takes a map.
      for (String key : eventBundle.keySet()) {
         app.dorneren.async.BundleMaps.copyEntry(eventBundle, key, data, key);
      }

      // Any analytics failure is swallowed, so dismissal and the result below still happen.
      try {
         (new HashMap<>()).putAll(data);
         MobclickAgent.onEvent(App.getInstance(),
            "click",  data);
      } catch (Throwable ignored) {
      }

      // Dismisses first, then posts the result; -1 equals DialogInterface.BUTTON_POSITIVE, and the
      // item goes with it.
      this$0.dismissAllowingStateLoss();
      FragmentManager parentFragmentManager = this$0.getParentFragmentManager();
      Bundle bundle = new Bundle();
      bundle.putInt("button", -1);
      bundle.putParcelable("item", $menuTask);
      parentFragmentManager.setFragmentResult("key_buy_photo", bundle);
   }
}
