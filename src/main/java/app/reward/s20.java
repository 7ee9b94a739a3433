package app.reward;

/**
 * Glide GIF decoding options: decode format defaulting to PREFER_ARGB_8888, animation disabling
 * defaulting to false.
 */
public final class s20 {
    public static final wp0<mm> a = wp0.a("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", mm.PREFER_ARGB_8888);
    public static final wp0<Boolean> b = wp0.a("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
