// Stand-in for the image picker's picked-images listener: handed the images the picker returns.
package results;

import java.util.ArrayList;

public interface ImageResultListener {

    void returnImages(ArrayList list);
}
