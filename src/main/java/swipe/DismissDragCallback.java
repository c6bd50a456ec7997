/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior through ViewDragHelper, reading
 * the behavior's direction, fade and threshold settings via SwipeDismissFields. A capture records
 * the pointer and the child's starting left, which the later callbacks measure against. Drags are
 * clamped to one child width in the allowed direction, vertical movement is locked, and alpha
 * fades with distance. On release it decides between dismissing and snapping back, settles the
 * child with the behavior's drag helper, and posts the behavior's settle runnable while movement
 * remains.
 */
package swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissFields;

import java.util.WeakHashMap;


public final class DismissDragCallback extends ViewDragHelper.Callback {
   /**
    * The pointer dragging the child, or INVALID_POINTER between drags, when any pointer may
    * capture.
    */
   public int activePointerId = ViewDragHelper.INVALID_POINTER;
   public final SwipeDismissBehavior owner;
   /**
    * Child's left at capture; clamping, fading and release tests all measure from here.
    */
   public int startLeft;

   public DismissDragCallback(SwipeDismissBehavior behavior) {
      super();
      this.owner = behavior;
   }

   @Override
   public final boolean tryCaptureView(View child, int pointerId) {
      int current = this.activePointerId;
      boolean capture;
      // While another pointer holds the drag, new pointers are refused; otherwise the behavior
      // decides whether this child may be swiped.
      if (current != ViewDragHelper.INVALID_POINTER && current != pointerId) {
         capture = false;
      } else {
         if (this.owner.canSwipeDismissView(child)) {
            capture = true;
         } else {
            capture = false;
         }
      }

      return capture;
   }

   @Override
   public final int clampViewPositionHorizontal(View child, int left, int dx) {
      boolean rtl;
      if (ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL) {
         rtl = true;
      } else {
         rtl = false;
      }

      int direction = SwipeDismissFields.swipeDirection(this.owner);
      int min;
      int max;
      // The allowed range spans one child width on the permitted side, mirrored in right-to-left
      // layout. Example: startLeft 0 and width 300, start-to-end in left-to-right, gives 0 to 300,
      // so left -50 clamps to 0 and 400 clamps to 300; any direction gives -300 to 300.
      if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
         if (rtl) {
            min = this.startLeft - child.getWidth();
            max = this.startLeft;
         } else {
            min = this.startLeft;
            max = child.getWidth() + min;
         }
      } else if (direction != SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
         min = this.startLeft - child.getWidth();
         max = child.getWidth() + this.startLeft;
      } else if (!rtl) {
         min = this.startLeft - child.getWidth();
         max = this.startLeft;
      } else {
         min = this.startLeft;
         max = child.getWidth() + min;
      }

      return Math.min(Math.max(min, left), max);
   }

   @Override
   public final int clampViewPositionVertical(View child, int top, int dy) {
      // Returning the current top locks the child vertically.
      return child.getTop();
   }

   @Override
   public final int getViewHorizontalDragRange(View child) {
      // A positive horizontal range lets ViewDragHelper check touch slop on that axis.
      return child.getWidth();
   }

   @Override
   public final void onViewCaptured(View child, int pointerId) {
      this.activePointerId = pointerId;
      this.startLeft = child.getLeft();
      ViewParent parent = child.getParent();
      if (parent != null) {
         // The flag is raised only for the duration of this call.
         // Material 1.2.1's SwipeDismissBehavior has no requestingDisallowInterceptTouchEvent flag.
         parent.requestDisallowInterceptTouchEvent(true);
      }
   }

   @Override
   public final void onViewDragStateChanged(int state) {
      this.owner.getClass();
   }

   @Override
   public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
      float width = (float)child.getWidth();
      SwipeDismissBehavior behavior = this.owner;
      // Fade band in pixels. Example: width 400 with start and end fractions of 0.1 and 0.6 gives
      // 40 and 240, and a distance of 140 gives alpha 1 - 100 / 200 = 0.5.
      float fadeStart = width * SwipeDismissFields.alphaStartSwipeDistance(behavior);
      float fadeEnd = (float)child.getWidth() * SwipeDismissFields.alphaEndSwipeDistance(behavior);
      float distance = (float)Math.abs(left - this.startLeft);
      if (distance <= fadeStart) {
         child.setAlpha(1.0F);
      } else if (distance >= fadeEnd) {
         child.setAlpha(0.0F);
      } else {
         child.setAlpha(Math.min(Math.max(0.0F, 1.0F - (distance - fadeStart) / (fadeEnd - fadeStart)), 1.0F));
      }

   }

   @Override
   public final void onViewReleased(View child, float xVelocity, float yVelocity) {
      this.activePointerId = ViewDragHelper.INVALID_POINTER;
      int width = child.getWidth();
      boolean dismiss = true;
      SwipeDismissBehavior behavior = this.owner;
      boolean shouldDismiss = false;
      // A fling decides by direction alone. SWIPE_DIRECTION_ANY dismisses on any fling; the other
      // two dismiss only toward their side, mirrored in right-to-left layout.
      if (xVelocity != 0.0F) {
         boolean rtl;
         if (ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            rtl = true;
         } else {
            rtl = false;
         }

         int direction = SwipeDismissFields.swipeDirection(behavior);
         if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
            shouldDismiss = true;
         } else if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (rtl) {
               shouldDismiss = xVelocity < 0.0F;
            } else {
               shouldDismiss = xVelocity > 0.0F;
            }
         } else if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            if (rtl) {
               shouldDismiss = xVelocity > 0.0F;
            } else {
               shouldDismiss = xVelocity < 0.0F;
            }
         }
      } else {
         // Without a fling, dismissal needs a drag of at least the threshold share of the width.
         // Example: width 400 at 0.5 needs 200 pixels, so a 150-pixel drag snaps back.
         int offset = child.getLeft() - this.startLeft;
         int threshold = Math.round((float)child.getWidth() * SwipeDismissFields.dragDismissThreshold(behavior));
         if (Math.abs(offset) < threshold) {
            shouldDismiss = false;
         } else {
            shouldDismiss = true;
         }
      }

      int targetLeft;
      if (shouldDismiss) {
         // A leftward fling exits left by one width; otherwise the child exits on the side it was
         // dragged toward, to the right if it sits at or past startLeft.
         if (!(xVelocity < 0.0F)) {
            int currentLeft = child.getLeft();
            int originalLeft = this.startLeft;
            if (currentLeft >= originalLeft) {
               targetLeft = originalLeft + width;
            } else {
               targetLeft = this.startLeft - width;
            }
         } else {
            targetLeft = this.startLeft - width;
         }
      } else {
         targetLeft = this.startLeft;
         dismiss = false;
      }

      // settleCapturedViewAt returns true while the child still has to move; the behavior's settle
      // runnable is then posted for the next animation frame, together with the dismiss flag.
      if (SwipeDismissFields.viewDragHelper(behavior).settleCapturedViewAt(targetLeft, child.getTop())) {
         Runnable settleRunnable = SwipeDismissFields.settleRunnable(behavior, child, dismiss);
         ViewCompat.postOnAnimation(child, settleRunnable);
      }

   }
}
