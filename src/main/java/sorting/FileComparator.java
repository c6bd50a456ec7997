/*
 * Compares the second file's time against the first's, which reverses the natural order; kind is
 * stored but takes no part in the comparison.
 */
package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved images newest first, by last modification time. The code names the list it sorts:
 * 3 the saved love-days folder, 4 the my-work folder.
 */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File first, File second) {
        // Long.compare cannot overflow the way subtracting two millisecond times cast to int
        // could.
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
