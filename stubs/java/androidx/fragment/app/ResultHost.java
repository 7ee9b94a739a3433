/* Stand-in for AndroidX FragmentManager.LifecycleAwareResultListener (private in the library): a
   fragment-result listener held for a lifecycle, which passes results on to the one it wraps. */
package androidx.fragment.app;

public final class ResultHost {
    public final FragmentResultListener listener;

    public ResultHost(FragmentResultListener listener) {
        this.listener = listener;
    }
}
