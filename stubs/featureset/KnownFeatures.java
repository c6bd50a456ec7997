// Stand-in for a Google Play services internal: only the members the app's app.telemetry files read.
package featureset;

import feature.Feature;

public final class KnownFeatures {

    public static final Feature telemetryFeature = new Feature();

    public static final Feature[] telemetryFeatures = {telemetryFeature};

    private KnownFeatures() {
    }
}
