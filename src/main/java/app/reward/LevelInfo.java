/*
 * Gson model exposing the JSON "currentLevel" field as a read-only level, which is 0 when the
 * field is absent.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

public final class LevelInfo {
   @SerializedName("currentLevel")
   private int level;

   public final int getLevel() {
      return this.level;
   }
}
