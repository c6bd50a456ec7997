// Stand-in for a Google Play services internal: only the members the app's app.telemetry files name.
package feature;

public final class Feature {
}
