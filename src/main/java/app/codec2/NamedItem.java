package app.codec2;

import android.os.Parcelable;

/** A named, parcelable item; subclasses write their own data after the name. */
public abstract class NamedItem implements Parcelable {
    public final String name;

    protected NamedItem(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
