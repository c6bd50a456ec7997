// Stand-in for the Google Mobile Ads SDK's flag values: only the members the app's ads.PrefsWatcher reads; holds no flags.
package config;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {

    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Object, Object> flags = new HashMap<>();

    private FlagRegistry() {
    }
}
