package app.reward;

public final class LevelInfo {
   /**
    * Filled from the serialized field "currentLevel".
    */
   @z61("currentLevel")
   private int level;

   public final int getLevel() {
      return this.level;
   }
}
