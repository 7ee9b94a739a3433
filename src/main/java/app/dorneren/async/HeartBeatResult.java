/*
 * Immutable value pairing a user agent with its list of used dates, with equality, hashing and
 * text built from both fields.
 */
package app.dorneren.async;

import java.util.List;
import java.util.Objects;

public final class HeartBeatResult extends AbstractHeartBeatResult {
  public final List<String> usedDates;

  public final String userAgent;

  public HeartBeatResult(
      String userAgent,

      List<String> usedDates) {
    // Either field being null makes the constructor throw NullPointerException with a message
    // naming that field.
    this.userAgent = Objects.requireNonNull(userAgent, "Null userAgent");

    this.usedDates = Objects.requireNonNull(usedDates, "Null usedDates");
  }

  @Override public List<String> getUsedDates() {
    return usedDates;
  }

  @Override public String getUserAgent() {
    return userAgent;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AbstractHeartBeatResult is compared through its getters, so another implementation
    // holding equal values counts as equal.
    if (o instanceof AbstractHeartBeatResult) {
      AbstractHeartBeatResult that = (AbstractHeartBeatResult) o;
      return this.userAgent.equals(that.getUserAgent())
          && this.usedDates.equals(that.getUsedDates());
    }
    return false;
  }

  @Override public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, userAgent first, then
    // usedDates.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userAgent.hashCode();
    h$ *= 1000003;
    h$ ^= usedDates.hashCode();
    return h$;
  }

  @Override public String toString() {
    return "HeartBeatResult{"
        + "userAgent=" + userAgent + ", "
        + "usedDates=" + usedDates
        + "}";
  }

}
