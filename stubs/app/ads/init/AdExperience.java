// Stand-in for the Audience Network SDK's ad experience base: only the members the app's app.ads.init.RewardedInterstitialExperience uses.
package app.ads.init;

import com.facebook.ads.AdExperienceType;

public abstract class AdExperience {

    protected AdExperience(Object a, Object b) {
    }

    public abstract AdExperienceType getExperienceType();
}
