// Stands in for ThumbnailsManager of the photo-filter library: turns queued items into filtered previews.
package filters;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class FilterRegistry {

    /** Items waiting for their preview. */
    public static ArrayList<FilterItem> filterItems = new ArrayList<>();
    /** Items whose preview has been built. */
    public static ArrayList<FilterItem> filterGroups = new ArrayList<>();

    private FilterRegistry() {
    }

    /**
     * Scales each queued item's image to a small preview (100 dp on its longer side), applies the
     * item's filter to a copy, and moves the item to filterGroups. Returns the built items.
     */
    public static List<FilterItem> buildFilters(Context context) {
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        for (FilterItem item : filterItems) {
            Bitmap source = item.thumbnail;
            if (source != null) {
                float scale = Math.min(1f, (float) size / Math.max(source.getWidth(), source.getHeight()));
                int width = Math.max(1, Math.round(source.getWidth() * scale));
                int height = Math.max(1, Math.round(source.getHeight() * scale));
                Bitmap preview = Bitmap.createScaledBitmap(source, width, height, true);
                // The source is shared by every item, so the filter must never run on it.
                if (preview == source || !preview.isMutable()) {
                    preview = preview.copy(Bitmap.Config.ARGB_8888, true);
                }
                item.thumbnail = item.filter.apply(preview);
            }
            filterGroups.add(item);
        }
        filterItems.clear();
        return new ArrayList<>(filterGroups);
    }
}
