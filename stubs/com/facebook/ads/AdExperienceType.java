// Stand-in for the Audience Network SDK's AdExperienceType: only the value the app's app.ads.init.RewardedInterstitialExperience returns.
package com.facebook.ads;

public enum AdExperienceType {
    /**
     * The Audience Network SDK's enum also has rewarded and interstitial types; only this value
     * exists here.
     */
    AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL
}
