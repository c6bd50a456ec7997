/*
 * One listener class covers dialog close buttons and my-work image taps; code chooses the branch,
 * and owner is used only by the open branch.
 */
package base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.SavedImageActivity;

import app.gallery.MyWorkAdapter;
import app.gallery.MyWorkViewHolder;

/**
 * A click told apart by code: 2 and 3 close the dialog they are given, 4 opens the tapped my-work
 * image in SavedImageActivity.
 */
public final class DismissOrOpenListener implements View.OnClickListener {
    public final Object owner;
    public final int code;
    public final Object target;

    public DismissOrOpenListener(Object owner, int code, Object target) {
        this.owner = owner;
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 4 casts target to a Dialog.
        if (code == 4) {
            MyWorkAdapter adapter = (MyWorkAdapter) owner;
            // The position is read at click time, so it follows rows moved after binding; the path
            // goes into shared state before the screen that shows it starts.
            AppState.savedImagePath = (String) adapter.paths.get(((MyWorkViewHolder) target).getAdapterPosition());
            adapter.context.startActivity(new Intent(adapter.context, SavedImageActivity.class));
        } else {
            ((Dialog) target).dismiss();
        }
    }
}
