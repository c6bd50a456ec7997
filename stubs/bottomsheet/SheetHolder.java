// Stand-in for Material's BottomSheetBehavior window-insets listener state: the behavior and whether gesture insets are tracked.
package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetHolder {

    public BottomSheetBehavior behavior;
    public boolean trackGestureInsets;
}
