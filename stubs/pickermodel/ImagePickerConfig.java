// Stands in for the Config of the image-picker library: the picker screen's settings, parcelable.
package pickermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import picker.PickedImage;

public class ImagePickerConfig implements Parcelable {

    /** Accepted for the caller; this picker has no camera tile. */
    public boolean showCamera;
    /** Accepted for the caller; MediaStore images never include videos. */
    public boolean showVideo;
    public boolean showGif = true;
    public boolean showToolbar = true;
    public boolean multiSelect = true;
    public String folderTitle = "Album";
    /** Toolbar background as a colour string such as "#212121". */
    public String toolbarColor = "#212121";
    public int selectionLimit = Integer.MAX_VALUE;
    /** Grid cell size in dp. */
    public int imageSize = 100;
    /** Images shown as already selected when the picker opens. */
    public ArrayList<PickedImage> selectedImages = new ArrayList<>();
    /** When set, returned images are added to the open picker's grid instead of closing it. Not parcelled. */
    public boolean stayOpen;

    public ImagePickerConfig() {
    }

    protected ImagePickerConfig(Parcel in) {
        showCamera = in.readInt() != 0;
        showVideo = in.readInt() != 0;
        showGif = in.readInt() != 0;
        showToolbar = in.readInt() != 0;
        multiSelect = in.readInt() != 0;
        folderTitle = in.readString();
        toolbarColor = in.readString();
        selectionLimit = in.readInt();
        imageSize = in.readInt();
        selectedImages = in.createTypedArrayList(PickedImage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showCamera ? 1 : 0);
        dest.writeInt(showVideo ? 1 : 0);
        dest.writeInt(showGif ? 1 : 0);
        dest.writeInt(showToolbar ? 1 : 0);
        dest.writeInt(multiSelect ? 1 : 0);
        dest.writeString(folderTitle);
        dest.writeString(toolbarColor);
        dest.writeInt(selectionLimit);
        dest.writeInt(imageSize);
        dest.writeTypedList(selectedImages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        @Override
        public ImagePickerConfig createFromParcel(Parcel in) {
            return new ImagePickerConfig(in);
        }

        @Override
        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };
}
