// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.AdLoader calls.
package ads;

/**
 * The task ads.AdLoader extends; nothing ever runs it here.
 */
public abstract class AdTask {

    public abstract void perform();
}
