// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.AdEventCallback calls.
package ads;

/**
 * A click on an ad; never made here.
 */
public final class AdClickEvent {

    public String url;
}
