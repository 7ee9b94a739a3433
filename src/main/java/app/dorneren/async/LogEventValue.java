/*
 * Immutable log event holding two timestamps, an optional event code, source-extension payloads, a
 * timezone offset and network details, exposed through LogEventBase getters. equals accepts any
 * LogEventBase and compares field by field through the other object's getters, while hashCode
 * mixes the same seven fields, so equal events hash alike. The nested Builder only declares boxed
 * fields that start as null.
 */
package app.dorneren.async;

import java.util.Arrays;

public final class LogEventValue extends LogEventBase {
  public final long eventTimeMs;
  public final Integer eventCode;
  public final long eventUptimeMs;
  /**
   * Kept as passed and returned as is by getSourceExtension; equality and hashing use the array's
   * contents, not its identity.
   */
  public final byte[] sourceExtension;
  public final String sourceExtensionJsonProto3;
  public final long timezoneOffsetSeconds;
  public final NetworkConnectionDetails networkConnectionInfo;

  // The last parameter is unused; it only belongs to the constructor's signature.
  public LogEventValue(
      long eventTimeMs,
      Integer eventCode,
      long eventUptimeMs,
      byte[] sourceExtension,
      String sourceExtensionJsonProto3,
      long timezoneOffsetSeconds,
      NetworkConnectionDetails networkConnectionInfo,
      LogEventValueMarker marker) {
    this.eventTimeMs = eventTimeMs;
    this.eventCode = eventCode;
    this.eventUptimeMs = eventUptimeMs;
    this.sourceExtension = sourceExtension;
    this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
    this.timezoneOffsetSeconds = timezoneOffsetSeconds;
    this.networkConnectionInfo = networkConnectionInfo;
  }

  @Override
  public Integer getEventCode() {
    return eventCode;
  }

  @Override
  public long getEventTimeMs() {
    return eventTimeMs;
  }

  @Override
  public long getEventUptimeMs() {
    return eventUptimeMs;
  }

  @Override
  public NetworkConnectionDetails getNetworkConnectionInfo() {
    return networkConnectionInfo;
  }

  @Override
  public byte[] getSourceExtension() {
    return sourceExtension;
  }

  @Override
  public boolean equals(Object o) {
    // The same reference matches before any field is read.
    if (o == this) {
      return true;
    }
    if (o instanceof LogEventBase) {
      LogEventBase that = (LogEventBase) o;
      // Nullable fields match when both are null or equals holds. The byte array is compared by
      // content with Arrays.equals, reading the field directly when the other side is also a
      // LogEventValue and using its getter otherwise.
      return eventTimeMs == that.getEventTimeMs()
          && (eventCode == null
              ? that.getEventCode() == null
              : eventCode.equals(that.getEventCode()))
          && eventUptimeMs == that.getEventUptimeMs()
          && Arrays.equals(
              sourceExtension,
              that instanceof LogEventValue
                  ? ((LogEventValue) that).sourceExtension
                  : that.getSourceExtension())
          && (sourceExtensionJsonProto3 == null
              ? that.getSourceExtensionJsonProto3() == null
              : sourceExtensionJsonProto3.equals(that.getSourceExtensionJsonProto3()))
          && timezoneOffsetSeconds == that.getTimezoneOffsetSeconds()
          && (networkConnectionInfo == null
              ? that.getNetworkConnectionInfo() == null
              : networkConnectionInfo.equals(that.getNetworkConnectionInfo()));
    }
    // Anything that is not a LogEventBase, including null, is unequal.
    return false;
  }

  @Override
  public String getSourceExtensionJsonProto3() {
    return sourceExtensionJsonProto3;
  }

  @Override
  public long getTimezoneOffsetSeconds() {
    return timezoneOffsetSeconds;
  }

  @Override
  public int hashCode() {
    // Each step XORs one field's hash into the running value and multiplies by 1000003. Longs are
    // first folded to 32 bits as high XOR low, so 0x100000002 becomes 1 ^ 2 = 3. The field order
    // fixes the result.
    int h = ((int) (eventTimeMs ^ (eventTimeMs >>> 32)) ^ 1000003) * 1000003;
    h = (h ^ (eventCode == null ? 0 : eventCode.hashCode())) * 1000003;
    h = (h ^ (int) (eventUptimeMs ^ (eventUptimeMs >>> 32))) * 1000003;
    h = (h ^ Arrays.hashCode(sourceExtension)) * 1000003;
    h = (h ^ (sourceExtensionJsonProto3 == null ? 0 : sourceExtensionJsonProto3.hashCode())) * 1000003;
    h = (h ^ (int) (timezoneOffsetSeconds ^ (timezoneOffsetSeconds >>> 32))) * 1000003;
    // The last field is XORed in without a final multiply, and null fields contribute 0.
    return h ^ (networkConnectionInfo == null ? 0 : networkConnectionInfo.hashCode());
  }

  @Override
  public String toString() {
    // Arrays.toString prints the payload bytes rather than the array's identity.
    return TextBuilders.start("LogEvent{eventTimeMs=")
        .append(eventTimeMs)
        .append(", eventCode=")
        .append(eventCode)
        .append(", eventUptimeMs=")
        .append(eventUptimeMs)
        .append(", sourceExtension=")
        .append(Arrays.toString(sourceExtension))
        .append(", sourceExtensionJsonProto3=")
        .append(sourceExtensionJsonProto3)
        .append(", timezoneOffsetSeconds=")
        .append(timezoneOffsetSeconds)
        .append(", networkConnectionInfo=")
        .append(networkConnectionInfo)
        .append("}")
        .toString();
  }

  /**
   * Mutable holder whose boxed fields stay null until assigned.
   */
  public static final class Builder extends LogEventBase.Builder {
    public Long eventTimeMs;
    public Integer eventCode;
    public Long eventUptimeMs;
    public byte[] sourceExtension;
    public String sourceExtensionJsonProto3;
    public Long timezoneOffsetSeconds;
    public NetworkConnectionDetails networkConnectionInfo;
  }
}
