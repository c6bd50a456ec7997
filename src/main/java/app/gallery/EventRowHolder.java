/*
 * Caches the views of one row_events row, so EventListAdapter finds them once at inflation and
 * then reuses them through the row's tag.
 */
package app.gallery;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class EventRowHolder {

    public TextView boyNameText;
    public ImageView boyImage;
    public TextView girlNameText;
    public ImageView girlImage;
    public TextView dateText;
    public TextView dayText;
    public Button deleteButton;
    public RelativeLayout rowLayout;
}
