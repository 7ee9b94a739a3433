/*
 * Builds the app's Room PetDatabase, named "groomy", once when this class is first initialized,
 * and shares it through a static field.
 */
package app.dorneren.async;

import androidx.room.Room;

import com.renretro.dorneren.App;
import com.renretro.dorneren.room.PetDatabase;

public final class PetDatabaseHolder {
    public static final PetDatabase database;

    static {
        PetDatabase petDatabase = Room.databaseBuilder(App.getInstance(), PetDatabase.class, "groomy").build();
        database = petDatabase;
    }
}
