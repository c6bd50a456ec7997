// Stand-in for the Google Mobile Ads SDK's load error: never loads an ad; every load answers no fill.
package callbacks;

/**
 * The error handed to LoadCallback.onLoadFailed and AttachObserver.onComplete. The stand-ins only
 * ever report no fill.
 */
public final class LoadFailure {

    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static LoadFailure noFill() {
        return new LoadFailure(NO_FILL, "No fill.");
    }

    @Override
    public String toString() {
        return "LoadFailure{code=" + code + ", message=" + message + "}";
    }
}
