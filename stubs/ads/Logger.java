// Stand-in for the Google Mobile Ads SDK's logger as the app's app.ads.init.AdsInitManager calls it: logs nothing.
package ads;

public final class Logger {

    private Logger() {
    }

    public static void error(String message, Throwable error) {
    }
}
