/*
 * Holds two GIF decoding options, each built by Option.a from a string key and a value: animation
 * disabling with false, and decode format with PREFER_ARGB_8888.
 */
package app.dorneren.async;

import com.bumptech.glide.load.DecodeFormat;

/** Options for GIF resources. */
public final class GifOptions {

    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.a(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.a(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.PREFER_ARGB_8888);


}
