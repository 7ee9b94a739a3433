/*
 * Supplies a vertical, non-reversed LinearLayoutManager (orientation 1, reverseLayout false) whose
 * overridden f() always returns false.
 */
package com.renretro.dorneren.pet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renretro.dorneren.App;

public final class PetFloatingDialogMgr$addPetPropDialog$1$1$3$2 extends LinearLayoutManager {
    public PetFloatingDialogMgr$addPetPropDialog$1$1$3$2(App app) {
        super(1, false);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public boolean f() {
        return false;
    }
}
