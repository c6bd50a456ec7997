/*
 * Several small callbacks share one class: kind picks the behaviour, and payload and owner carry
 * the objects that behaviour casts to. Only the constructors assign the three fields, and each
 * method reads them, so an instance works only with the methods that match how it was built. Some
 * kinds keep state across calls: a list of "key=value" entries that toString renders, or a
 * SparseIntArray cache that sits in front of an availability checker. Others forward events, such
 * as query errors posted into a WebView page, scroll events passed on after the layout state is
 * saved, or a loaded native ad swapped into an activity's frame.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.xx;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixvodor.lovedaycalculation.LoveCalculatorActivity;
import com.ixvodor.lovedaycalculation.R;
import com.ixvodor.lovedaycalculation.StartActivity;
import com.ixvodor.lovedaycalculation.ToolsActivity;
import com.ixvodor.lovedaycalculation.imagepicker.ui.imagepicker.ImagePickerActivity;

import bottomsheet.SheetHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.view.WindowInsetsCompat;

/**
 * One class serves several unrelated callbacks. Each constructor fixes kind and the runtime types
 * of payload and owner, and every method casts them. Calling a method on an instance built for
 * another kind throws ClassCastException.
 */
public final class NativeAdListener implements query.QueryInfoCallback, query.QueryResultListener, events.ViewEventListener, androidx.core.view.OnApplyWindowInsetsListener, com.google.android.gms.ads.nativead.OnNativeAdLoadedListener, results.ImageResultListener, scrolling.ScrollListener {
    // Selects which of the merged behaviours this instance serves.
    public final int kind;
    /**
     * Holds the data the chosen behaviour works on, such as the entry list, the slot cache, the ad
     * frame, the picker config or the id string. None of the methods shown reassigns it.
     */
    public Object payload;
    /**
     * Holds the object the behaviour acts on or reports to, such as an activity, the WebView
     * holder, the RecyclerState or the availability checker. Like payload, it is set only by the
     * constructors.
     */
    public Object owner;

    /**
     * kind 0 holds a ConcurrentHashMap and an AtomicInteger starting at zero.
     */
    public NativeAdListener() {
        kind = 0;
        payload = new ConcurrentHashMap();
        owner = new AtomicInteger(0);
    }

    /**
     * Builds a kind 1 instance through the (owner, kind, payload) constructor, so jl(18) becomes
     * owner and the plain jl becomes payload.
     */
    public static NativeAdListener create() {
        return new NativeAdListener(new jl(18), 1, new jl());
    }

    /**
     * Stores "key=value". For example, addEntry(3, "size") adds "size=3", shown in order by
     * toString.
     */
    public final void addEntry(Object value, String key) {
        ((List) this.payload).add(key + "=" + value);
    }

    /**
     * Reports a failed query-info request in two places: a warning in the log, then an error
     * message posted into the page shown by owner's WebView under the id held in payload.
     */
    public final void postError(String message) {
        // String.valueOf turns a null message into "null", both here and in the escaping below, so
        // the script still parses. For example, a message a'b is posted as a\'b inside the quoted
        // string.
        AdLog.warn("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(message)));
        // Escape the message so it stays inside the single-quoted JavaScript string.
        String escaped = String.valueOf(message).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // payload is the id string given to the (holder, text) constructor. The message is posted
        // to any origin ('*').
        String script = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", (String) payload, escaped);
        ((web.WebViewHolder) owner).webView.evaluateJavascript(script, null);
    }

    /**
     * Sits in front of the ScrollListener held in payload. owner is the RecyclerState whose
     * savedState is overwritten on every scroll event, so only the most recent position is kept.
     */
    @Override
    public final void onScrolled(pickerconfig.ScrollState scrollState) {
        pickerview.RecyclerState state = (pickerview.RecyclerState) this.owner;
        // The layout manager's saved state is stored before the event is forwarded, so the saved
        // state matches the position being reported.
        state.savedState = state.recyclerView.getLayoutManager().onSaveInstanceState();
        ((scrolling.ScrollListener) payload).onScrolled(scrollState);
    }

    /**
     * Hands the images chosen in the picker either back to the activity's caller or into the
     * picker's own list. The stayOpen flag of the config in payload decides which.
     */
    public final void returnImages(ArrayList list) {
        // Without stayOpen, the list is returned as RESULT_OK under "ImagePickerImages" and the
        // picker closes.
        if (!((pickermodel.ImagePickerConfig) payload).stayOpen) {
            Activity activity = (ImagePickerActivity) owner;
            // getClass() throws on a null owner before any result is set or the activity is
            // finished.
            activity.getClass();
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("ImagePickerImages", list);
            // RESULT_OK followed by finish() delivers the intent to the caller's onActivityResult.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ImagePickerActivity activity = (ImagePickerActivity) owner;
            // When the grid refuses more images, the list is dropped silently.
            if (activity.canAddImages()) {
                // Nothing filters duplicates: picking an image already in the list adds it a
                // second time.
                activity.images.addAll(list);
                // refresh runs after addAll, so the redraw sees the appended images.
                activity.refresh();
            }
        }
    }

    /**
     * Rebuilds the view's padding and margins from the saved RelativePadding in owner plus the
     * current system-bar insets. The edges that actually change are governed by the local flags
     * below.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // payload must be a SheetHolder and owner a PaddingState, as set by the generic
        // constructors.
        SheetHolder sheet = (SheetHolder) this.payload;
        com.google.android.material.internal.ViewUtils.RelativePadding padding = (com.google.android.material.internal.ViewUtils.RelativePadding) this.owner;
        // Padding is rebuilt from these saved values on every dispatch, so repeated inset passes
        // replace the inset part rather than adding to it.
        int start = padding.start;
        int end = padding.end;
        int bottom = padding.bottom;
        // getClass() makes a null sheet fail here, before any padding is touched.
        sheet.getClass();
        // systemBars combines the status and navigation bars. Only its left, right and top values
        // are read below.
        androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        BottomSheetBehavior behavior = (BottomSheetBehavior) sheet.behavior;
        // Material 1.2.1's BottomSheetBehavior keeps no insetTop, so systemBars.top is not stored.
        boolean rtl = com.google.android.material.internal.ViewUtils.isLayoutRtl(view);
        // The view's current padding is the fallback, so any edge whose flag is off keeps the
        // padding it already has.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean applyBottom = false; // Material 1.2.1 has no paddingBottomSystemWindowInsets
        if (applyBottom) {
            // For example, a saved bottom of 16 and a system-window bottom inset of 48 give a
            // bottom padding of 64.
            paddingBottom = insets.getSystemWindowInsetBottom() + bottom;
        }
        boolean applyLeft = false; // nor paddingLeftSystemWindowInsets
        int insetLeft = systemBars.left;
        if (applyLeft) {
            // In RTL the left edge takes the end padding. For example, start=16, end=8, RTL and
            // insetLeft=24 give paddingLeft=8+24=32.
            paddingLeft = (rtl ? end : start) + insetLeft;
        }
        boolean applyRight = false; // nor paddingRightSystemWindowInsets
        int insetRight = systemBars.right;
        if (applyRight) {
            // This mirrors the left case: in LTR the right edge takes end. For example, end=8 with
            // insetRight=24 gives paddingRight=32.
            paddingRight = (!rtl ? end : start) + insetRight;
        }
        // The cast runs unconditionally, so the view's layout params must be MarginLayoutParams
        // even when no margin flag is set, or a ClassCastException is thrown.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginLeftFlag = false; // nor the margin*SystemWindowInsets flags
        // Starts at 1 so a changed top margin forces the update. Otherwise it falls back to
        // whether the left or right margin changed.
        int changed = 1;
        int changedFlag;
        // A margin is written only when it differs from the inset, so changedFlag reports a real
        // change and not just that a flag was on.
        if (marginLeftFlag && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft;
            changedFlag = 1;
        } else {
            changedFlag = 0;
        }
        if (marginLeftFlag && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight;
            changedFlag = 1;
        }
        if (marginLeftFlag) {
            int topMargin = layoutParams.topMargin;
            int insetTop = systemBars.top;
            // Trace with the flag on: left moves from 0 to 24 while right and top already match,
            // so changedFlag=1, changed takes that value, and the layout is requested.
            if (topMargin != insetTop) {
                layoutParams.topMargin = insetTop;
            } else {
                changed = changedFlag;
            }
        } else {
            changed = changedFlag;
        }
        // setLayoutParams requests a new layout, so it is called only when a margin actually
        // moved.
        if (changed != 0) {
            view.setLayoutParams(layoutParams);
        }
        // The top padding is always kept as it is. Only left, right and bottom come from the
        // computation above.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean hasPeek = sheet.trackGestureInsets;
        if (hasPeek) {
            // Material 1.2.1 keeps gestureInsetBottom private and sets it from its own inset listener.
        }
        // K() runs only when the bottom inset or the gesture-inset value was just written into the
        // behavior.
        if (applyBottom || hasPeek) {
            // Its updatePeekHeight is private too, and that listener calls it itself.
        }
        // The insets are returned as received, so dispatch continues to the children with nothing
        // consumed.
        return insets;
    }

    /**
     * The event argument is ignored. This always removes the subscriber held in payload from
     * owner.
     */
    @Override
    public final void unregisterListener(events.ViewEvent event) {
        ((xx) this.owner).b.remove((events.EventSubscriber) this.payload);
    }

    // Always fails with a NullPointerException.
    public final void unsupported() {
        ((loaders.LoaderEntry) ((loaders.LoaderHost) this.owner).entry).getClass();
        throw null;
    }

    /**
     * Maps the key of clientInfo to a slot, using the SparseIntArray cache in payload first and
     * the AvailabilityChecker in owner on a miss. Every answer is cached.
     */
    public final int resolveSlot(Context context, availability.ClientInfo clientInfo) {
        // Both arguments are checked before the cache is touched, so a null argument leaves no
        // entry behind.
        validation.Checks.notNull(context);
        validation.Checks.notNull(clientInfo);
        int key = clientInfo.getKey();
        // A cached -1 means "not resolved yet", so a resolver result of -1 is stored but resolved
        // again on the next call.
        int slot = ((SparseIntArray) this.payload).get(key, -1);
        // A hit returns at once without looking at context, so a slot cached under one context is
        // reused for every later context with the same key.
        if (slot == -1) {
            // Reuse 0 if a larger cached key already resolved to 0.
            slot = 0;
            // SparseIntArray keeps keys ascending. With cache {10:5, 20:0}, key 15 stops at 20 and
            // caches 0 without calling the resolver. Key 25 finds no larger key, so the loop ends
            // with -1 and the resolver runs.
            int idx = 0;
            while (true) {
                if (idx >= ((SparseIntArray) this.payload).size()) {
                    slot = -1;
                    break;
                }
                int sortedKey = ((SparseIntArray) this.payload).keyAt(idx);
                // Keys not larger than the requested one are skipped whatever their value. Any
                // larger key whose cached slot is 0 ends the search with slot 0.
                if (sortedKey > key && ((SparseIntArray) this.payload).get(sortedKey) == 0) {
                    break;
                }
                idx++;
            }
            if (slot == -1) {
                // The resolver receives only the int key, not the clientInfo object.
                slot = ((availability.AvailabilityChecker) this.owner).resolve(context, key);
            }
            ((SparseIntArray) this.payload).put(key, slot);
            return slot;
        }
        return slot;
    }

    /**
     * Shows a freshly loaded native ad inside the FrameLayout in payload, on the activity in
     * owner. The three branches run the same steps on different activity types and their own
     * nativeAd fields.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The icon is read once, before the switch, and every branch uses it. A null icon hides
        // the icon view.
        NativeAd.Image icon = ad.getIcon();
        // Only 13 and 15 are matched. Every other kind falls to default and needs owner to be a
        // ToolsActivity.
        switch (kind) {
            // kind 13 expects a LoveCalculatorActivity as owner.
            case 13:
                // An activity that is destroyed, finishing or being recreated gets no view; the ad
                // is handed to ad.a() instead of being shown.
                if (!((LoveCalculatorActivity) this.owner).isDestroyed() && !((LoveCalculatorActivity) this.owner).isFinishing()
                        && !((LoveCalculatorActivity) this.owner).isChangingConfigurations()) {
                    // The ad currently held is destroyed before the reference is replaced, so only
                    // one native ad stays attached to the activity.
                    NativeAd previousAd = ((LoveCalculatorActivity) this.owner).nativeAd;
                    if (previousAd != null) {
                        previousAd.destroy();
                    }
                    LoveCalculatorActivity activity = (LoveCalculatorActivity) this.owner;
                    activity.nativeAd = ad;
                    // The layout is inflated with a null parent, so its root layout params take
                    // effect only when addView attaches it to the frame below.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.mobnative, null);
                    ((LoveCalculatorActivity) this.owner).getClass();
                    // These ids must exist in mobnative. Otherwise findViewById returns null and
                    // the later casts and setText calls throw.
                    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                    if (ad.getBody() == null) {
                        // INVISIBLE keeps the body's space in the layout, so the card does not
                        // shift when the text is missing.
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(ad.getBody());
                    }
                    // A missing call to action is handled like a missing body: INVISIBLE keeps the
                    // button's slot.
                    if (ad.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                    }
                    if (icon == null) {
                        // The icon uses GONE instead, so its space collapses.
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    // The asset views are registered and filled before setNativeAd binds the ad to
                    // the view.
                    adView.setNativeAd(ad);
                    ((FrameLayout) this.payload).removeAllViews();
                    ((FrameLayout) this.payload).addView(adView);
                } else {
                    // When the activity cannot show the ad, the new ad is destroyed and the ad the
                    // activity already holds is left in place.
                    ad.destroy();
                }
                return;
            // kind 15 repeats the same steps for a StartActivity owner.
            case 15:
                if (!((StartActivity) this.owner).isDestroyed() && !((StartActivity) this.owner).isFinishing()
                        && !((StartActivity) this.owner).isChangingConfigurations()) {
                    NativeAd previousAd = ((StartActivity) this.owner).nativeAd;
                    if (previousAd != null) {
                        previousAd.destroy();
                    }
                    StartActivity activity = (StartActivity) this.owner;
                    activity.nativeAd = ad;
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.mobnative, null);
                    ((StartActivity) this.owner).getClass();
                    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                    if (ad.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(ad.getBody());
                    }
                    if (ad.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                    }
                    if (icon == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    adView.setNativeAd(ad);
                    ((FrameLayout) this.payload).removeAllViews();
                    ((FrameLayout) this.payload).addView(adView);
                } else {
                    ad.destroy();
                }
                return;
            // Any other kind, including the kind 1 built by create(), casts owner to
            // ToolsActivity.
            default:
                if (!((ToolsActivity) this.owner).isDestroyed() && !((ToolsActivity) this.owner).isFinishing()
                        && !((ToolsActivity) this.owner).isChangingConfigurations()) {
                    NativeAd previousAd = ((ToolsActivity) this.owner).nativeAd;
                    if (previousAd != null) {
                        previousAd.destroy();
                    }
                    ToolsActivity activity = (ToolsActivity) this.owner;
                    activity.nativeAd = ad;
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.mobnative, null);
                    ((ToolsActivity) this.owner).getClass();
                    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                    if (ad.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(ad.getBody());
                    }
                    if (ad.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                    }
                    if (icon == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    adView.setNativeAd(ad);
                    ((FrameLayout) this.payload).removeAllViews();
                    ((FrameLayout) this.payload).addView(adView);
                } else {
                    // As in the other branches, the rejected ad is destroyed and nothing in the
                    // frame changes.
                    ad.destroy();
                }
                return;
        }
    }

    @Override
    public final String toString() {
        // Only kind 8 has a custom form. Every other kind uses Object.toString.
        switch (kind) {
            case 8:
                {
                    // Builds "Name{k1=v1, k2=v2}" from the entries added by addEntry. An empty
                    // list gives "Name{}".
                    StringBuilder builder = new StringBuilder(100);
                    // The name comes from owner's runtime class. For example, an owner of class
                    // Foo with entries "a=1" and "b=2" gives Foo{a=1, b=2}.
                    builder.append(this.owner.getClass().getSimpleName());
                    builder.append('{');
                    int size = ((List) this.payload).size();
                    for (int i = 0; i < size; i++) {
                        // The cast holds because addEntry only ever adds Strings.
                        builder.append((String) ((List) this.payload).get(i));
                        // No separator is added after the last entry, which is why one entry gives
                        // Foo{a=1} with no trailing comma.
                        if (i < size - 1) {
                            builder.append(", ");
                        }
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * The int argument is ignored. The cache starts empty and misses go to
     * DefaultAvailabilityChecker.INSTANCE.
     */
    public NativeAdListener(int unused) {
        // kind 9 pairs with resolveSlot: payload is the cache and owner is the checker it falls
        // back to.
        kind = 9;
        payload = new SparseIntArray();
        // The checker is one shared INSTANCE, so all kind 9 listeners resolve through it while
        // each keeps its own cache.
        owner = availability.DefaultAvailabilityChecker.INSTANCE;
    }

    /**
     * kind 7 keeps a LoaderHost as owner, which unsupported() reads, and an AlertDialog as
     * payload.
     */
    public NativeAdListener(loaders.LoaderHost host, AlertDialog dialog) {
        kind = 7;
        owner = host;
        payload = dialog;
    }

    /**
     * Used by addEntry and toString. owner must be non-null because toString reads its class name.
     */
    public NativeAdListener(Object owner) {
        kind = 8;
        // The check comes before assignment, so a null owner fails at construction and not later
        // in toString.
        validation.Checks.notNull(owner);
        this.owner = owner;
        // Each instance gets its own list, and addEntry appends to it in call order.
        payload = new ArrayList();
    }

    /**
     * The two generic constructors differ only in argument order. Callers must pass owner and
     * payload in the order each one expects.
     */
    public NativeAdListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Here payload comes first. Insets instances need payload to be a SheetHolder and owner to be
     * a RelativePadding.
     */
    public NativeAdListener(Object payload, Object owner, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * kind 4 pairs with postError: text becomes the paw_id value in the posted message.
     */
    public NativeAdListener(web.WebViewHolder holder, String text) {
        kind = 4;
        owner = holder;
        payload = text;
    }

    public NativeAdListener(ranges.RangeSpec lower, ranges.RangeSpec upper) {
        kind = 10;
        // Both bounds must be non-null. getClass() throws before either one is stored.
        lower.getClass();
        upper.getClass();
        // The lower bound is stored as payload and the upper bound as owner.
        this.payload = lower;
        this.owner = upper;
    }
}
