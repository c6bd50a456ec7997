// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.FileDigestSource calls.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * Implemented by ads.FileDigestSource.
 */
public interface DataSource {

    long size();

    void feedIntoMessageDigests(MessageDigest[] digests, long pos, int size) throws IOException;
}
