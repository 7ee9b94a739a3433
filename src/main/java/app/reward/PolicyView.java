package app.reward;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renretro.beautify.collection.pets.R;

import kotlin.jvm.functions.Function1;

/**
 * Covers the splash screen until the user answers the user agreement and privacy policy. The
 * links in the text open both documents in WebViewActivity; the buttons pass true (agree) or
 * false (disagree) to the callback.
 */
public final class PolicyView extends FrameLayout {
    public final Function1<? super Boolean, ? extends Object> callback;

    public PolicyView(Context context, Function1<? super Boolean, ? extends Object> callback) {
        super(context);
        this.callback = callback;
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_B2303233));
        // Taps on the dimmed area must not reach the splash screen below.
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.view_policy, this, true);

        TextView content = findViewById(R.id.policy_content);
        content.setText(SpannableHelper.createPolicyText(context, R.string.text_policy_content, R.color.color_FF2692F0, false));
        // Without a movement method the LinkSpans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.policy_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyView.this.callback.invoke(Boolean.TRUE);
            }
        });
        findViewById(R.id.policy_disagree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyView.this.callback.invoke(Boolean.FALSE);
            }
        });
    }
}
