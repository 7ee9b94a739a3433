/*
 * Gson-mapped record of one drink, with a volume and a timestamp read from the JSON keys volume
 * and time, and value equality over both fields.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

// 喝水记录
public final class DrinkWaterRecord {

    // 喝水量
    @SerializedName("volume")
    private int volume;

    // 时间戳
    @SerializedName("time")
    private long timestamp;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getVolume() {
        return this.volume;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrinkWaterRecord)) return false;
        DrinkWaterRecord that = (DrinkWaterRecord) other;
        if (this.volume != that.volume) return false;
        return this.timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * volume plus the folded timestamp, e.g. volume 2 and
        // timestamp 5 give 62 + 5 = 67.
        int hash = this.volume * 31;
        long ts = this.timestamp;
        // XOR of the high and low 32 bits, the same folding Long.hashCode uses, so records that
        // are equal also hash alike.
        return hash + (int) (ts ^ (ts >>> 32));
    }

    @Override
    public String toString() {
        return StringBuilders.newBuilder("DrinkWaterRecord(volume=").append(this.volume).append(", timestamp=").append(this.timestamp).append(')').toString();
    }
}
