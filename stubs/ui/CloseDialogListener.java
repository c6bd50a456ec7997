// Stand-in for the Google Play services API descriptor (named ui.CloseDialogListener): only the constructor the app's app.telemetry.ClientTelemetryClient calls; keeps nothing.
package ui;

public final class CloseDialogListener {

    public CloseDialogListener(String name, Object clientBuilder, Object clientKey) {
    }
}
