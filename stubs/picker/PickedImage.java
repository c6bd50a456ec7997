// Stands in for the Image model of the image-picker library: one picked image, parcelable.
package picker;

import android.os.Parcel;
import android.os.Parcelable;

public class PickedImage implements Parcelable {

    /** MediaStore id of the image. */
    public final long id;
    public final String name;
    /** File path of the image (MediaStore DATA column). */
    public final String path;

    public PickedImage(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    protected PickedImage(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickedImage> CREATOR = new Creator<PickedImage>() {
        @Override
        public PickedImage createFromParcel(Parcel in) {
            return new PickedImage(in);
        }

        @Override
        public PickedImage[] newArray(int size) {
            return new PickedImage[size];
        }
    };
}
