/*
 * Holds one pet's local display settings as a LitePal table row: which pet the row belongs to,
 * whether the pet and its effect are switched on, which zip package and skin are chosen, and the
 * row id. The setters for the string fields reject null through Intrinsics, so those columns keep
 * non-null values from their defaults onward.
 */
package com.renretro.dorneren.model;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import kotlin.jvm.internal.Intrinsics;
public final class PetsLocalSettingBean extends LitePalSupport {
    /**
     * Declared unique, so the table can hold at most one row per petsId.
     */
    @Column(unique = true)
    private String petsId = "";

    private boolean open;

    private String zipUuid = "";

    /**
     * New rows start on skin0 until setSkinCode changes it.
     */
    private String skinCode = "skin0";

    private boolean petsEffectOpen;

    private long id;

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getPetsId() {
        return this.petsId;
    }

    public final void setPetsId(String petsId) {
        Intrinsics.checkNotNullParameter(petsId, "<set-?>");
        this.petsId = petsId;
    }

    public final boolean getOpen() {
        return this.open;
    }

    public final void setOpen(boolean open) {
        this.open = open;
    }

    public final String getZipUuid() {
        return this.zipUuid;
    }

    public final void setZipUuid(String zipUuid) {
        Intrinsics.checkNotNullParameter(zipUuid, "<set-?>");
        this.zipUuid = zipUuid;
    }

    public final String getSkinCode() {
        return this.skinCode;
    }

    public final void setSkinCode(String skinCode) {
        Intrinsics.checkNotNullParameter(skinCode, "<set-?>");
        this.skinCode = skinCode;
    }

    public final boolean getPetsEffectOpen() {
        return this.petsEffectOpen;
    }

    public final void setPetsEffectOpen(boolean petsEffectOpen) {
        this.petsEffectOpen = petsEffectOpen;
    }
}
