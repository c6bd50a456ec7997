/*
 * Holds a map from preference file name to its set of watched keys.
 */
package ads;

import java.util.HashMap;
import java.util.Map;

public final class PrefChangeFilter {
   public final Map map;

   public PrefChangeFilter(HashMap initialMap) {
      this.map = initialMap;
   }
}
