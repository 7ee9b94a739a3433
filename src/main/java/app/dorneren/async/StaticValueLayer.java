/*
 * Lottie animation that yields one fixed value, passed through the value callback. It has no
 * keyframes and ignores the keyframe argument. It stores progress only to hand it to the callback,
 * and reports its end progress as 1.
 */
package app.dorneren.async;

import com.airbnb.lottie.value.Keyframe;
import java.util.Collections;

public class StaticValueLayer<K, A> extends ValueAnimation<K, A> {
    public final A value;

    public StaticValueLayer(ValueCallback callback, A staticValue) {
        super(Collections.emptyList());
        setValueCallback(callback);
        this.value = staticValue;
    }

    @Override
    public A getValue() {
        ValueCallback callback = this.valueCallback;
        A staticValue = this.value;
        float f = this.progress;
        // The static value is given as both start and end value, zero is passed for both frame
        // times, and the stored progress fills all three progress arguments.
        return (A) callback.getValueInternal(0.0f, 0.0f, staticValue, staticValue, f, f, f);
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float progress) {
        return getValue();
    }

    @Override
    public void notifyListeners() {
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float f) {
        this.progress = f;
    }

    @Override
    public float getEndProgress() {
        return 1.0f;
    }
}
