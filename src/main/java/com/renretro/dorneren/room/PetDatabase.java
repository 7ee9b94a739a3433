/*
 * Declares the Room database type with three abstract DAO accessors, which PetDatabase_Impl
 * implements.
 */
package com.renretro.dorneren.room;

import app.reward.MemorialDao;
import app.dorneren.async.TomatoDao;
import androidx.room.RoomDatabase;

public abstract class PetDatabase extends RoomDatabase {
    public abstract MemorialDao todoDao();
    public abstract app.reward.TodoDao memorialDao();
    public abstract TomatoDao tomatoDao();
}
