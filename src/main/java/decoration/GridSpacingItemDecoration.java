/*
 * Sets each grid cell's margins from its adapter position alone: sides on the grid's outer edge
 * get edgeSpacing, and sides facing another cell get half of spacing.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the cells of a grid with spanCount columns; edgeSpacing is its outer margin.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int edgeSpacing;

    public GridSpacingItemDecoration(int spanCount, int spacing, int edgeSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Column is position modulo spanCount, so with spanCount 3 and spacing 10, item 4 sits in
        // column 1 and gets 5 on both sides. Two neighbours therefore add up to a full 10 gap.
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = column == 0 ? edgeSpacing : spacing / 2;
        outRect.right = column == spanCount - 1 ? edgeSpacing : spacing / 2;
        // Only the first spanCount positions form the top row; the bottom is always half of
        // spacing, so the last row gets no edge margin below it.
        outRect.top = position < spanCount ? edgeSpacing : spacing / 2;
        outRect.bottom = spacing / 2;
    }
}
