// Stand-in for the Google Mobile Ads SDK's shake-settings follow-up task: only what the app's ads.DelayedTask queues; it does nothing.
package ads;

public final class ShakeTask implements Runnable {

    public ShakeTask(ShakeSettingsDialog dialog, int mode) {
    }

    @Override
    public void run() {
    }
}
