/*
 * Receives the result of an interstitial ad load and hands the loaded ad to one of five
 * activities. The constructor fixes the target activity and a kind code. onAdLoaded casts the
 * result and passes it to attachResult. attachResult picks the activity class from the kind,
 * stores the ad in that activity's field and sets an AdCallback built with a matching number. A
 * failed load changes nothing.
 */
package app.clicks;

import com.ixvodor.lovedaycalculation.FrameScreenActivity;
import com.ixvodor.lovedaycalculation.LoveDetailActivity;
import com.ixvodor.lovedaycalculation.SplashActivity;
import com.ixvodor.lovedaycalculation.StartActivity;
import com.ixvodor.lovedaycalculation.ToolsActivity;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public final class ActivityAttachCallback
        extends InterstitialAdLoadCallback {
    public final AppCompatActivity target;
    /**
     * Picks the activity class: 0 FrameScreenActivity, 1 LoveDetailActivity, 2 SplashActivity, 3
     * StartActivity. target must be an instance of that class, or the cast in attachResult throws
     * ClassCastException.
     */
    public final int kind;

    public ActivityAttachCallback(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError attachError) {
    }

    @Override
    public final void onAdLoaded(Object value) {
        // value must be an InterstitialAd; anything else throws ClassCastException.
        this.attachResult((InterstitialAd) value);
    }

    public final void attachResult(InterstitialAd result) {
        switch (kind) {
            // Kind 4 and every unlisted value end up here, so target must then be a ToolsActivity,
            // and the ad gets AdCallback(4).
            default: {
                ((ToolsActivity) this.target).interstitialAdHolder = result;
                result.setCallback(new AdCallback(4));
                return;
            }
            case 3: {
                ((StartActivity) this.target).interstitialAdHolder = result;
                result.setCallback(new AdCallback(3));
                return;
            }
            case 2: {
                ((SplashActivity) this.target).interstitialAd = result;
                result.setCallback(new AdCallback(2));
                return;
            }
            case 1: {
                ((LoveDetailActivity) this.target).interstitialAd = result;
                result.setCallback(new AdCallback(1));
                return;
            }
            case 0: {
                ((FrameScreenActivity) this.target).interstitialAd = result;
                result.setCallback(new AdCallback(0));
            }
        }
    }
}
