/*
 * Value pair of a pet code and a skin code, with field-wise equality, hashing and a readable
 * string form.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;

public final class PetOpenInfo {

    public final String petCode;

    public final String skinCode;

    public PetOpenInfo(String petCode, String skinCode) {
        this.petCode = petCode;
        this.skinCode = skinCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PetOpenInfo)) {
            return false;
        }
        PetOpenInfo petOpenInfo = (PetOpenInfo) obj;
        // Intrinsics.areEqual handles null, so two instances with matching null codes are equal.
        return Intrinsics.areEqual(this.petCode, petOpenInfo.petCode) && Intrinsics.areEqual(this.skinCode, petOpenInfo.skinCode);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the petCode hash plus the skinCode hash. Unlike equals, it throws
        // NullPointerException if either code is null.
        return this.skinCode.hashCode() + (this.petCode.hashCode() * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("PetOpenInfo(petCode=").append(this.petCode).append(", skinCode=").append(this.skinCode).append(')').toString();
    }
}
