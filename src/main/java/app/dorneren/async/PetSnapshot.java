/*
 * Parcelable snapshot of a PetSource: its UUID, state id, arguments bundle and a fresh extras
 * bundle filled from the source. writeToParcel and the Parcel constructor must keep the same field
 * order: string, int, bundle, bundle.
 */
package app.dorneren.async;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

@SuppressLint("BanParcelableUsage")
public final class PetSnapshot implements Parcelable {
  public final UUID uuid;
  public final int state;
  public final Bundle arguments;
  public final Bundle extras;

  public PetSnapshot(PetSource source) {
    this.uuid = source.uuid;
    this.state = source.state.id;
    this.arguments = source.arguments;
    // A new Bundle is created so putInto writes into storage this snapshot owns.
    this.extras = new Bundle();
    source.extras.putInto(extras);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uuid.toString());
    dest.writeInt(state);
    dest.writeBundle(arguments);
    dest.writeBundle(extras);
  }

  public static final Creator<PetSnapshot> CREATOR =
      new Creator<PetSnapshot>() {
        @Override
        public PetSnapshot createFromParcel(Parcel in) {
          return new PetSnapshot(in);
        }

        @Override
        public PetSnapshot[] newArray(int size) {
          return new PetSnapshot[size];
        }
      };

  public PetSnapshot(Parcel in) {
    // Reads in write order; a malformed UUID string makes UUID.fromString throw
    // IllegalArgumentException.
    uuid = UUID.fromString(in.readString());
    state = in.readInt();
    arguments = in.readBundle(PetSnapshot.class.getClassLoader());
    extras = in.readBundle(PetSnapshot.class.getClassLoader());
  }
}
