// Stand-in for the image picker's holder of a RecyclerView and its layout manager's saved state.
package pickerview;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerState {

    public RecyclerView recyclerView;
    public Parcelable savedState;
}
