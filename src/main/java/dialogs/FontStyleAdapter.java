/*
 * Shows each name in the given list as one row of the platform's one-line list layout, and keeps
 * the FontNames it is given in a field.
 */
package dialogs;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import helpers.FontNames;

/**
 * Lists the font names of the settings screen's font dialog, one row each.
 */
public final class FontStyleAdapter extends ArrayAdapter<String> {
    public final FontNames fonts;

    public FontStyleAdapter(Context context, List<String> names, FontNames fonts) {
        super(context, android.R.layout.simple_list_item_1, names);
        this.fonts = fonts;
    }
}
