/*
 * Binds the thumbnail, date and size views of one rv_item_mywork row and makes the thumbnail a
 * square of the adapter's thumbSize.
 */
package app.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvodor.lovedaycalculation.R;

import androidx.recyclerview.widget.RecyclerView;

public final class MyWorkViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;

    public final TextView dateText;
    public final TextView sizeText;

    public MyWorkViewHolder(MyWorkAdapter myWorkAdapter, View view) {
        super(view);

        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rltv_mywork);
        View imageView = view.findViewById(R.id.img_mywork_image);
        this.thumbnail = (ImageView) imageView;
        View dateView = view.findViewById(R.id.txt_date);
        this.dateText = (TextView) dateView;
        View sizeView = view.findViewById(R.id.txt_size);
        this.sizeText = (TextView) sizeView;
        // The row was inflated with the RecyclerView as parent, so the image has layout params to
        // edit, and changing them before the first layout lets the square size take effect when
        // the row is measured.
        ViewGroup.LayoutParams layoutParams = this.thumbnail.getLayoutParams();
        layoutParams.height = myWorkAdapter.thumbSize;
        layoutParams.width = myWorkAdapter.thumbSize;
    }
}
