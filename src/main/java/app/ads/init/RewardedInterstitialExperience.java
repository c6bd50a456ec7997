package app.ads.init;

import com.facebook.ads.AdExperienceType;

/**
 * {@link AdExperience} for rewarded interstitial ads.
 */
public final class RewardedInterstitialExperience extends AdExperience {
    /**
     * Returns the {@link AdExperienceType} for this {@link AdExperience}.
     */
    @Override
    public final AdExperienceType getExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }

    protected RewardedInterstitialExperience() {
        // Both super arguments are null; this subclass only fixes the returned experience type.
        super(null, null);
    }
}
