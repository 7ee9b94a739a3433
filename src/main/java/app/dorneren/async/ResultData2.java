/*
 * AutoValue value type pairing transport events with a raw byte payload.
 */
package app.dorneren.async;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ResultData2 {
    public abstract Iterable<TransportEvent> items();

    public abstract byte[] payload();
}
