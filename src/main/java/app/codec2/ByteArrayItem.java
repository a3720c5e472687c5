/*
 * Holds a name and a byte array as an Android Parcelable value whose equality and hash cover the
 * array's contents, not its identity. The Parcel constructor reads the name string and then the
 * byte array, the same order writeToParcel writes them, so the two must change together. CREATOR
 * sends unparcelling to that constructor.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ByteArrayItem extends NamedItem {
    public static final Parcelable.Creator<ByteArrayItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ByteArrayItem(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ByteArrayItem[size];
        }
    };
    public final byte[] data;

    public ByteArrayItem(String name, byte[] data) {
        super(name);
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ByteArrayItem.class == other.getClass()) {
            ByteArrayItem item = (ByteArrayItem) other;
            // Arrays.equals compares element by element and treats two null arrays as equal.
            return this.name.equals(item.name) && Arrays.equals(this.data, item.data);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 527 is 17*31, so this is (17*31 + name hash) * 31, and the array's content hash is then
        // added.
        int result = (this.name.hashCode() + 527) * 31;
        return Arrays.hashCode(this.data) + result;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeByteArray(this.data);
    }

    public ByteArrayItem(Parcel parcel) {
        super(parcel.readString());

        // createByteArray gives null when a null array was written.
        this.data = parcel.createByteArray();
    }
}
