// Stands in for ImagePicker.with(activity) of the image-picker library: configures and opens the picker.
package picker;

import android.app.Activity;
import android.content.Intent;

import com.ixvodor.lovedaycalculation.imagepicker.ui.imagepicker.ImagePickerActivity;

import pickermodel.ImagePickerConfig;

/**
 * Opens ImagePickerActivity for request code 100. The picked images come back as a parcelable
 * ArrayList of PickedImage under "ImagePickerImages".
 */
public class ImagePickerBuilder {

    public static final int REQUEST_CODE = 100;

    public final Activity activity;
    public final ImagePickerConfig config = new ImagePickerConfig();

    public ImagePickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
