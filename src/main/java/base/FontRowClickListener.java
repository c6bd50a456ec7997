/*
 * Logs the font name at position in the adapter's fonts array when the row is tapped, and changes
 * no state.
 */
package base;

import android.util.Log;
import android.view.View;

import app.gallery.FontAdapter;

/**
 * A tap on a font row: the editor's RecyclerTouchListener applies the font, so the row only logs
 * which font was tapped.
 */
public final class FontRowClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;
    public final int code;

    public FontRowClickListener(FontAdapter adapter, int position, int code) {
        this.adapter = adapter;
        this.position = position;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // position must lie within adapter.fonts, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        Log.d("font", "font tapped: " + adapter.fonts[position]);
    }
}
