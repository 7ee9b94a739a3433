/*
 * Static lookup that tells whether a purchase item key is in the high or low price set and returns
 * that set's price string.
 */
package app.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Objects;

public class PriceCategory {
	public static final HashSet<String> highPriceKeys = new HashSet<>();

	public static final HashSet<String> lowPriceKeys = new HashSet<>();

	/**
	 * Null until assigned; resolvePrice fails for high-set keys while this is null.
	 */
	@Nullable
	public static String highPriceValue;

	@Nullable
	public static String lowPriceValue;

	public static boolean isInHighSet(String purchaseItem) {
		return highPriceKeys.contains(purchaseItem);
	}

	public static boolean isInLowSet(String purchaseItem) {
		return lowPriceKeys.contains(purchaseItem);
	}

	@NonNull
	public static String resolvePrice(String purchaseItem) {
		String price;
		// The high set is checked first, so a key in both sets gets the high price. A key in
		// neither set throws IllegalStateException, and a matched set whose value is null throws
		// NullPointerException.
		if (isInHighSet(purchaseItem)) {
			price = highPriceValue;
			Objects.requireNonNull(price);
		} else if (isInLowSet(purchaseItem)) {
			price = lowPriceValue;
			Objects.requireNonNull(price);
		} else {
			throw new IllegalStateException("Not match high price");
		}
		return price;
	}
}
