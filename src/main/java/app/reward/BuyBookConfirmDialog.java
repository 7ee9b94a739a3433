/*
 * Shows a confirm dialog whose message states the book's price, taken from the "price" argument,
 * with an inline icon in place of a placeholder word. It reports the user's choice to the parent
 * fragment manager under "key_buy_photo".
 */
package app.reward;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.renretro.beautify.collection.pets.R;

public final class BuyBookConfirmDialog extends AppDialogFragment {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public BuyBookConfirmDialog() {
        super(R.layout.common_confirm_dialog);
        // Width in the unit used by AppDialogFragment's width.
        this.width = 282;
    }

    @Override 
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireArguments throws IllegalStateException when no arguments bundle was set; getInt
        // then yields 0 if "price" is absent.
        Bundle arguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
        int price = arguments.getInt("price");
        CommonConfirmDialogBinding binding = CommonConfirmDialogBinding.bind(view);

        String message = getString(R.string.buy_book, Integer.valueOf(price));
        Intrinsics.checkNotNullExpressionValue(message, "getString(\n            R…          price\n        )");
        // The search is case-sensitive, and the formatted text must contain "YUANQI": otherwise
        // pos is -1 and setSpan rejects the range.
        int pos = StringsKt.indexOf(message, "YUANQI", 0, false);
        SpannableString spannable = new SpannableString(message);
        // The span covers exactly the six characters of "YUANQI", so the icon is drawn in place of
        // that word; for example pos 4 spans 4 to 10.
        spannable.setSpan(
                new ImageSpan(requireContext(), R.drawable.ic_yuanqi_24_ph6),
                pos, pos + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        TextView tvMessage = binding.messageView;
        tvMessage.setText(spannable);

        binding.okButton.setText(android.R.string.ok);
        // OK answers "key_buy_photo" with BUTTON_POSITIVE (-1), which the book detail screen
        // takes as the go-ahead to buy; cancel answers BUTTON_NEGATIVE.
        binding.okButton.setOnClickListener(v -> {
            // Each button closes the dialog first and then posts its result, so the listener sees
            // the choice after dismissal has been requested.
            dismissAllowingStateLoss();
            Bundle result = new Bundle();
            result.putInt("button", -1);
            getParentFragmentManager().setFragmentResult("key_buy_photo", result);
        });
        binding.cancelButton.setText(android.R.string.cancel);
        binding.cancelButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            Bundle result = new Bundle();
            result.putInt("button", -2);
            getParentFragmentManager().setFragmentResult("key_buy_photo", result);
        });
    }
}
