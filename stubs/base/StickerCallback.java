// Stand-in for the lifecycle method-call logger that the app's AppOpenManager_LifecycleAdapter takes (named base.StickerCallback there): only hasMethod, which it calls.
package base;

public final class StickerCallback {

    /** Approves no call. */
    public boolean hasMethod(String methodName) {
        return false;
    }
}
