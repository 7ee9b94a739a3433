/*
 * Copies a collection's elements into an array, guards against being called on the main thread,
 * scales a parsed JSON float into a rounded integer, and records the source and time when an ad is
 * shown. Both copy helpers follow the same loop: they size the array from the collection's
 * reported size, then trust the iterator. They grow the array by about half when the iterator
 * yields more, and trim or null-terminate when it yields fewer. Of the ad callbacks, only onAdShow
 * acts; it writes shared session state and a preference timestamp.
 */
package app.reward

import android.os.Looper
import androidx.annotation.NonNull

open class CollectionUtils : AdListener, JsonValueParser {

    companion object {
        /**
         * 空集合转换时返回的共享空数组
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val INSTANCE = CollectionUtils()

        @JvmStatic
        fun checkNotMainThread(@NonNull timeMessage: String) {
            // Throws with the caller's message when the current thread's looper is the main
            // looper; threads without a looper pass the check.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw IllegalStateException(timeMessage)
            }
        }

        /**
         * Copies the elements of the given collection into a new array.
         * The array grows when the iterator yields more elements than the
         * collection's size reported, and is trimmed when it yields fewer.
         */
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            // The reported size only sets the first capacity; the loop below stops when the
            // iterator runs out, so a size that changes during copying is tolerated.
            val len = collection.size
            if (len != 0) {
                val it = collection.iterator()
                if (it.hasNext()) {
                    var result = arrayOfNulls<Any>(len)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = it.next()
                        if (next >= result.size) {
                            if (!it.hasNext()) {
                                return result
                            }
                            // Grows by about one half plus rounding, e.g. next = 10 gives (31 ushr
                            // 1) = 15 slots.
                            var newLen = (next * 3 + 1) ushr 1
                            // If the growth formula does not exceed the current length, as when
                            // next * 3 + 1 wraps past Int range, the capacity is set to the fixed
                            // cap instead. Once the array is already at that cap, OutOfMemoryError
                            // is thrown.
                            if (newLen <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newLen = 2147483645
                            }
                            result = result.copyOf(newLen)
                        } else if (!it.hasNext()) {
                            // The iterator ended before the array was full, so the result is
                            // trimmed to exactly next elements.
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
            }
            // Both a zero size and an iterator with nothing to yield return the one shared
            // EMPTY_ARRAY, so callers must never write into it.
            return EMPTY_ARRAY
        }

        /**
         * Copies the elements of the given collection into the given array
         * when it is large enough, otherwise into a new array of the same
         * component type. When the given array is used and has room left,
         * the slot after the last element is set to null.
         */
        @JvmStatic
        fun toObjectArrayInto(srcCol: Collection<*>, result: Array<Any?>): Array<Any?> {
            val len = srcCol.size
            var index = 0
            if (len == 0) {
                if (result.size > 0) {
                    result[0] = null
                }
            } else {
                val it = srcCol.iterator()
                if (it.hasNext()) {
                    var r: Array<Any?> = if (len <= result.size) {
                        result
                    } else {
                        // Creates the new array reflectively so that it keeps the runtime
                        // component type of the caller's array rather than becoming Object[].
                        java.lang.reflect.Array.newInstance(result.javaClass.componentType, len) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        r[index] = it.next()
                        if (next >= r.size) {
                            if (!it.hasNext()) {
                                return r
                            }
                            var newLen = (next * 3 + 1) ushr 1
                            if (newLen <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newLen = 2147483645
                            }
                            r = r.copyOf(newLen)
                        } else if (!it.hasNext()) {
                            // When the caller's own array was filled with room to spare, the slot
                            // after the last element is set to null so that callers can see where
                            // the data ends.
                            if (r === result) {
                                result[next] = null
                                return result
                            }
                            return r.copyOf(next)
                        }
                        index = next
                    }
                }
                // The reported size was nonzero but the iterator yielded nothing, so this is
                // handled like an empty collection.
                if (result.size > 0) {
                    result[0] = null
                }
            }
            return result
        }
    }

    @Throws(JsonFormatException::class)
    override fun parse(reader: JsonInput, scale: Float): Any {
        // Reads one float, multiplies it by scale and rounds it to the nearest Int; for example,
        // 1.26 with scale 2 gives 2.52, which becomes 3.
        return Math.round(JsonValues.readFloat(reader) * scale)
    }

    override fun onAdShow() {
        // Marks the session as coming from an ad and stores the current time in milliseconds under
        // "drink_ad_time".
        SessionInfo.from = "ad"
        PrefEditor.putLong(AppPrefs.prefs, "editor", "drink_ad_time", System.currentTimeMillis())
    }

    override fun onAdLoaded(p0: String?) {}
    override fun onAdFailed(p0: AdError?) {}
    override fun onAdClicked(p0: String?) {}
    override fun onAdComplete(p0: String?) {}

    override fun onAdClose() {

    }

}
