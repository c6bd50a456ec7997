/*
 * Shows FilterItem entries as thumbnails with names, one rv_item_filter row each. Each bind sets
 * the thumbnail bitmap and the name and attaches a FilterClickListener carrying this adapter, the
 * item and its position. It then colors the name by comparing the position with selectedPosition.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.lovedaycalculation.FrameScreenActivity;
import com.ixvodor.lovedaycalculation.R;

import androidx.core.content.ContextCompat;
import filters.FilterItem;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final FrameHost host;
    public final List filters;
    /**
     * Starts at 0, so the first filter is highlighted at first; since the color is set only in
     * onBindViewHolder, a new value shows only after rows are rebound.
     */
    public int selectedPosition = 0;

    public FilterAdapter(FrameScreenActivity context, ArrayList filters, FrameScreenActivity host) {
        this.context = context;
        this.filters = filters;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        FilterItem filterItem = (FilterItem) this.filters.get(i);
        filterViewHolder.thumbnail.setImageBitmap(filterItem.thumbnail);
        filterViewHolder.thumbnail.setOnClickListener(new FilterClickListener(this, filterItem, i));
        filterViewHolder.filterName.setText(filterItem.name);
        // Highlight the name of the selected filter
        int colorRes;
        if (this.selectedPosition == i) {
            colorRes = R.color.tool_bar_color_accent;
        } else {
            // A transparent text color makes the name of every filter other than the selected one
            // invisible.
            colorRes = R.color.transparent;
        }
        filterViewHolder.filterName.setTextColor(ContextCompat.getColor(this.context, colorRes));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflated against the RecyclerView without attaching it, so the row gets layout params
        // from that parent.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_item_filter, recyclerView, false);
        return new FilterViewHolder(inflate);
    }
}
