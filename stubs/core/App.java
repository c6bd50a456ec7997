// Stand-in for the Google Mobile Ads SDK's process-wide singleton (core.App / d4.App) that holds its dialog helper: never shows an ad.
package core;

import ads.AdDialogHelper;

public final class App {

    public static final App instance = new App();

    public final AdDialogHelper dialogHelper = new AdDialogHelper();
}
