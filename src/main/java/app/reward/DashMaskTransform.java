package app.reward;

public final class DashMaskTransform extends Lambda implements OneArgFunction {
    public static final DashMaskTransform INSTANCE = new DashMaskTransform();

    public DashMaskTransform() {
        super(1);
    }

    /**
     * Checks the argument for null, then always returns "-*-" whatever position it describes.
     */
    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((AdPosition2) it, "it");
        return "-*-";
    }
}
