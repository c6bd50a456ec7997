// Stand-in for the Google Mobile Ads SDK's mediation init callback: only the type the app's app.ads.init.InitRequest holds.
package mediation;

public interface AdsInitCallback {
}
