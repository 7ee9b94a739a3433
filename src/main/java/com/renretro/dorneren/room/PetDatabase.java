package com.renretro.dorneren.room;

import app.dorneren.async.MemorialDao;
import app.dorneren.async.TodoDao;
import app.dorneren.async.TomatoDao;
import app.dorneren.async.ux1;

/**
 * Exposes one accessor per DAO; PetDatabase_Impl builds each lazily.
 */
public abstract class PetDatabase extends ux1 {
    public abstract TodoDao todoDao();
    public abstract MemorialDao memorialDao();
    public abstract TomatoDao tomatoDao();
}
