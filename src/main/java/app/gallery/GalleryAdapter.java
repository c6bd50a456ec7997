/*
 * Feeds a list of drawable resource ids to an AdapterView, one clock_gallery_item row each. The
 * count, item and id come from ArrayAdapter over the list given to the constructor. getView
 * recycles rows through a GalleryItemHolder tag and starts one Glide load per row.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvodor.lovedaycalculation.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * ArrayAdapter over drawable resource ids. Each id is loaded into its row through Glide with a
 * CenterCrop.
 */
public final class GalleryAdapter extends ArrayAdapter {
    public final Context context;
    public final List items;
    public final LayoutInflater inflater;

    public GalleryAdapter(Context context, ArrayList items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return super.getCount();
    }

    @Override
    public final Object getItem(int i) {
        // An element that is not an Integer makes this cast throw ClassCastException.
        return (Integer) super.getItem(i);
    }

    @Override
    public final long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        GalleryItemHolder galleryItemHolder;
        try {
            if (convertView == null) {
                // Inflated without a parent, so the layout_ attributes on the item's root are
                // ignored.
                convertView = this.inflater.inflate(R.layout.clock_gallery_item, (ViewGroup) null);
                galleryItemHolder = new GalleryItemHolder(convertView);
                convertView.setTag(galleryItemHolder);
            } else {
                galleryItemHolder = (GalleryItemHolder) convertView.getTag();
            }
            Context context = this.context;
            // A null context is turned into an exception before Glide is called; the catch below
            // then returns null instead of a row, as it does for any other exception in this
            // method.
            if (context == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            Object item = this.items.get(i);
            // Glide.with ties the load to the context's lifecycle, and into replaces any earlier
            // request on the recycled image view.
            RequestBuilder request = Glide.with(context).load((Integer) item);
            ((RequestBuilder) request.transform(new CenterCrop())).into(galleryItemHolder.galleryImage);
            return convertView;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
}
