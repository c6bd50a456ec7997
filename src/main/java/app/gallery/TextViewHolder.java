/*
 * Caches a row's TextView with the platform id android.R.id.text1, found once when the holder is
 * built.
 */
package app.gallery;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder {

    public final TextView text1;

    public TextViewHolder(View view) {
        View textView = view.findViewById(android.R.id.text1);
        this.text1 = (TextView) textView;
    }
}
