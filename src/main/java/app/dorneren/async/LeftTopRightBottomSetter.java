package app.dorneren.async;

import android.annotation.SuppressLint;
import android.view.View;

public class LeftTopRightBottomSetter extends qj2 {
    public static boolean useNativeSetter = true;

    @Override
    @SuppressLint("NewApi")
    public void g(View view, int left, int top, int right, int bottom) {
        // Hidden API: once it turns out to be missing, it is not tried again.
        if (LeftTopRightBottomSetter.useNativeSetter) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                // The flag is static, so one failure disables the call for every instance. After
                // that, g leaves the view's bounds untouched.
                LeftTopRightBottomSetter.useNativeSetter = false;
            }
        }
    }
}
