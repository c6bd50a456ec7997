// Stand-in for the Google Play services remote call (named ui.StickerCallback): only the constructor the app's app.telemetry.ClientTelemetryClient calls; never runs.
package ui;

public final class StickerCallback {

    public StickerCallback(int kind, Object payload) {
    }
}
