// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.AdEventCallback calls.
package ads;

/**
 * The base of ads.AdEventCallback; no click is ever reported here.
 */
public abstract class AdEventCallbackBase {

    public abstract void onAdClick(AdClickEvent event);
}
