/*
 * Records app events and stores hashed user data for the Facebook app events SDK. logEvent
 * forwards to the wrapped EventLogger only after FacebookSdk is initialized. storeUserData first
 * initializes UserDataStore on first use. It then trims, normalizes and hashes each value, and
 * keeps at most five distinct hashes per key in a comma-separated string. Finally it serializes
 * the whole map and hands it to a StringPairRunnable on the SDK executor. Throwables go to
 * CrashShieldHandler instead of reaching the caller.
 */
package app.dorneren.async

import android.content.Context
import android.os.Bundle

class UserDataLogger(val appEventsLogger: EventLogger) {

    /**
     * Builds its own EventLogger from the context, passing null for the other two arguments.
     */
    constructor(context: Context?) : this(EventLogger(context, null, null))

    /**
     * When the SDK is not initialized, the event is dropped without any error.
     */
    fun logEvent(eventName: String?, parameters: Bundle?) {
        if (FacebookSdk.isInitialized()) {
            appEventsLogger.record(eventName, null, parameters)
        }
    }

    companion object {
        private const val MAX_STORED_DATA = 5

        /**
         * Stores the user data, hashing each normalized value.
         *
         * @param parameters the user data to store, keyed by field
         */
        @JvmStatic
        fun storeUserData(parameters: Map<String, String>) {
            if (CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) return
            try {
                if (!UserDataStore.isInitialized.get()) { // initialize within the first call
                    UserDataStore.initAndWait()
                }
                for ((key, originalValue) in parameters) {
                    // The predicate removes leading and trailing characters with codes up to and
                    // including the space, so control characters go as well.
                    val trimmedValue = originalValue.trim { it <= ' ' }
                    val normalizedValue = HashUtils.hashValue(
                            UserDataStore.normalizeValue(key, trimmedValue))

                    // a fix size of the buffer
                    if (UserDataStore.storedData.containsKey(key)) {
                        val storedRaw = UserDataStore.storedData[key]
                        // A null stored string gives an empty array, but an empty string gives one
                        // empty element, so the isEmpty branch below is reached only for null.
                        val storedValues = storedRaw?.split(Regex(","))?.toTypedArray() ?: arrayOf()
                        val storedSet = storedValues.toMutableSet()
                        // A repeated value is skipped and keeps its existing position in the list.
                        if (storedSet.contains(normalizedValue)) {
                            continue
                        }
                        val newValueBuilder = StringBuilder()
                        if (storedValues.isEmpty()) {
                            newValueBuilder.append(normalizedValue)
                        } else if (storedValues.size < MAX_STORED_DATA) {
                            // If the key holds "a,b", a new hash c gives "a,b,c".
                            newValueBuilder.append(storedRaw).append(",").append(normalizedValue)
                        } else {
                            // if eviction policy is hit:
                            // 1. remove the oldest one
                            // 2. store the most recent unique data
                            for (i in 1 until MAX_STORED_DATA) {
                                // With five stored hashes "a,b,c,d,e" and a new f, this loop
                                // writes "b,c,d,e," and f completes it as "b,c,d,e,f".
                                newValueBuilder.append(storedValues[i]).append(",")
                            }
                            newValueBuilder.append(normalizedValue)
                            storedSet.remove(storedValues[0])
                        }
                        val newValue = newValueBuilder.toString()
                        // The in-memory map is updated here, before any persistence is attempted.
                        UserDataStore.storedData[key] = newValue
                    } else {
                        // store the key-value pair if it is new
                        UserDataStore.storedData[key] = normalizedValue
                    }
                }
                // serialize the storedData
                val serializedData = HashUtils.serialize(UserDataStore.storedData)
                // If the store is flagged as crashing at this point, the map keeps its new values
                // but the serialized copy is not handed off.
                if (CrashShieldHandler.isObjectCrashing(UserDataStore)) return
                try {
                    // The hand-off runs on the SDK executor, so this method returns without
                    // waiting for the data to be written.
                    FacebookSdk.getExecutor().execute(
                            StringPairRunnable("com.facebook.appevents.UserDataStore.internalUserData", serializedData, 8)
                    )
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, UserDataStore)
                }
            } catch (e: Throwable) {
                // This catches failures from initAndWait, hashing or serialization, so the caller
                // never sees an exception.
                CrashShieldHandler.handleThrowable(e, UserDataStore::class.java)
            }
        }
    }
}
