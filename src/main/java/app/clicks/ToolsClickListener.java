package app.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvodor.lovedaycalculation.LoveCalculatorActivity;
import com.ixvodor.lovedaycalculation.PhotoEditorActivity;
import com.ixvodor.lovedaycalculation.R;
import com.ixvodor.lovedaycalculation.ToolsActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Click handler on the tools screen. Mode 0 opens the love calculator, mode 1 opens the frame
 * choice dialog, and any other value opens the photo editor.
 */
public final class ToolsClickListener implements View.OnClickListener {

    public final int mode;
    public final ToolsActivity activity;

    public ToolsClickListener(ToolsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                view.startAnimation(activity.pushAnimation);
                activity.startActivity(new Intent(activity, PhotoEditorActivity.class));
                // The interstitial is shown after the next activity is started, and only when
                // interstitialAdHolder is set.
                if (activity.interstitialAdHolder != null) {
                    InterstitialAd ad = activity.interstitialAdHolder;
                    ad.show(activity);
                    break;
                }
                break;
            case 0:
                view.startAnimation(activity.pushAnimation);
                activity.startActivity(new Intent(activity, LoveCalculatorActivity.class));
                if (activity.interstitialAdHolder != null) {
                    InterstitialAd ad = activity.interstitialAdHolder;
                    ad.show(activity);
                    break;
                }
                break;
            case 1:
                view.startAnimation(activity.pushAnimation);
                Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE. The transparent ColorDrawable lets the
                // dialog layout's own shape show.
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView(R.layout.dialog_choose_frame);
                RelativeLayout singleLayout = (RelativeLayout) dialog.findViewById(R.id.lnr_single);
                RelativeLayout doubleLayout = (RelativeLayout) dialog.findViewById(R.id.lnr_double);
                ImageView singleBg = (ImageView) dialog.findViewById(R.id.img_single_bg);
                ImageView singleSrc = (ImageView) dialog.findViewById(R.id.img_single_src);
                ImageView doubleBg = (ImageView) dialog.findViewById(R.id.img_double_bg);
                ImageView doubleSrc = (ImageView) dialog.findViewById(R.id.img_double_src);
                // Each listener gets its own views as selected and the other option's views as
                // other. A tap therefore highlights one choice and clears the other. Mode 0 is
                // single, mode 1 is dual.
                singleLayout.setOnClickListener(new FrameChoiceListener(activity, singleBg, singleSrc, doubleBg, doubleSrc, dialog, 0));
                doubleLayout.setOnClickListener(new FrameChoiceListener(activity, doubleBg, doubleSrc,  singleBg, singleSrc, dialog, 1));
                dialog.show();
                break;
        }
    }
}
