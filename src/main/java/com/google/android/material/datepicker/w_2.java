package com.google.android.material.datepicker;

import android.util.Log;
import android.view.View;

import app.gallery.FontAdapter;

/**
 * The app's tap on a font row (not Material's): the editor's RecyclerTouchListener applies the
 * font, so the row only logs which font was tapped.
 */
public final class w_2 implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;
    public final int code;

    public w_2(FontAdapter adapter, int position, int code) {
        this.adapter = adapter;
        this.position = position;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        Log.d("font", "font tapped: " + adapter.fonts[position]);
    }
}
