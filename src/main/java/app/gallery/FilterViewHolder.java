/*
 * Looks up the name text and the thumbnail image of one rv_item_filter row once, when the holder
 * is created, so FilterAdapter binds them without searching again.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvodor.lovedaycalculation.R;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public final TextView filterName;
    public final ImageView thumbnail;

    public FilterViewHolder(View view) {
        super(view);
        View nameView = view.findViewById(R.id.txt_filter_name);
        this.filterName = (TextView) nameView;
        View thumbnailView = view.findViewById(R.id.img_thumbnail);
        this.thumbnail = (ImageView) thumbnailView;
    }

}
