/*
 * Immutable value made of a tag, a time and a detail; AutoValue generates its implementation.
 */
package app.dorneren.async;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimeRecord {

    public abstract RecordTag getTag();

    public abstract long getTime();

    public abstract RecordDetail getDetail();


}
