/* Stand-in for the Baidu mobads SDK (not served by any registry): the title view of a native ad;
   it shows the title text. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BDMarketingTextView extends TextView {

    public BDMarketingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The marketing label is not drawn here, so its size has no effect. */
    public void setLabelFontSizeSp(int sizeSp) {
    }

    public void setAdData(NativeResponse response, String title) {
        setText(title);
    }
}
