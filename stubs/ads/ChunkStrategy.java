// Stand-in for the Google Mobile Ads SDK's fixed-length chunking used by ads.AdLog: never loads an ad; every load answers no fill.
package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts text into pieces of at most 4000 characters, the longest message ads.AdLog logs in one
 * entry. For example, 9000 characters give pieces of 4000, 4000 and 1000.
 */
public final class ChunkStrategy {

    public static final int CHUNK_LENGTH = 4000;

    public List<String> split(String text) {
        List<String> pieces = new ArrayList<>();
        for (int start = 0; start < text.length(); start += CHUNK_LENGTH) {
            pieces.add(text.substring(start, Math.min(text.length(), start + CHUNK_LENGTH)));
        }
        return pieces;
    }
}
