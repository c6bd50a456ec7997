// Stand-in for the Google Mobile Ads SDK's process-wide singleton that holds its dialog helper: never shows an ad.
package core;

import ads.AdDialogHelper;
import ads.AdManager;
import ads.AdSettings;
import ads.ExceptionTracker;

public final class App {

    public static final App instance = new App();

    public final AdDialogHelper dialogHelper = new AdDialogHelper();

    public final AdManager adManager = new AdManager();

    public final AdSettings settings = new AdSettings();

    public final ExceptionTracker exceptionTracker = new ExceptionTracker();
}
