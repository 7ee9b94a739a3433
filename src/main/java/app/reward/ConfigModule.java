/*
 * Deprecated interface whose single method takes a non-null context and builder.
 */
package app.reward;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface ConfigModule {
	void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.b builder);
}
