// Stand-in for the Google Mobile Ads SDK's request personalization setting: never loads an ad; every load answers no fill.
package ads;

public enum AdRequestConfig {
    DEFAULT
}
