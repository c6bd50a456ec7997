/*
 * Holds the txt_font_type text view of one rv_item_font row, found once so FontAdapter can set its
 * typeface and click listener.
 */
package app.gallery;

import android.view.View;
import android.widget.TextView;

import com.ixvodor.lovedaycalculation.R;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder {

    public final TextView fontText;

    public FontViewHolder(View view) {
        super(view);
        View textView = view.findViewById(R.id.txt_font_type);
        this.fontText = (TextView) textView;
    }
}
