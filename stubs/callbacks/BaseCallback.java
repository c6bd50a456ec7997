// Stand-in for the base class the app's app.clicks.NoOpEditorCallback extends: only its int constructor and the three hooks it overrides; nothing calls them.
package callbacks;

public abstract class BaseCallback {

    public BaseCallback(int kind) {
    }

    public abstract void onBegin();

    public abstract void onUpdate();

    public abstract void onEnd();
}
