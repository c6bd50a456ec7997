// Stands in for ThumbnailItem of the photo-filter library: one entry of the filter list.
package filters;

import android.graphics.Bitmap;

import effects.FilterEffect;

public class FilterItem {

    public String name;
    /** The image; FilterRegistry.buildFilters replaces it with the filtered preview. */
    public Bitmap thumbnail;
    public FilterEffect filter = new FilterEffect();
}
