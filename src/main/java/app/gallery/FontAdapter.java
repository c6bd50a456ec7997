/*
 * Lists font asset paths, one rv_item_font row each, and draws each row's text in its own
 * typeface. Every bind loads the typeface from assets again and attaches a FontRowClickListener
 * with this adapter, the position and code 1.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.lovedaycalculation.R;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import base.FontRowClickListener;

public final class FontAdapter extends RecyclerView.Adapter {

    public String currentFont;
    public final Context context;
    public final String[] fonts;

    public FontAdapter(Context context, String[] fonts) {
        this.fonts = fonts;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.fonts.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        String fontPath = this.fonts[i].toString();
        // currentFont ends up as the path of whichever row was bound last, not a font the user
        // chose.
        this.currentFont = fontPath;
        // Throws a RuntimeException if the path names no font asset.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), fontPath);
        fontViewHolder.fontText.setTypeface(typeface);
        fontViewHolder.fontText.setOnClickListener(new FontRowClickListener(this, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_item_font, recyclerView, false);
        return new FontViewHolder(inflate);
    }
}
