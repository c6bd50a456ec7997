/*
 * Presents a region of a file channel as a DataSource and feeds mapped slices of that region into
 * message digests. A read at pos maps offset plus pos for size bytes, and size() simply returns
 * the stored value.
 */
package ads;

import com.google.android.gms.internal.ads.DataSource;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class FileDigestSource implements DataSource {
   public long cachedValue;
   public final Object lock;
   public long offset;

   /**
    * lock holds the channel here; feedIntoMessageDigests casts it back to FileChannel, so only objects built this way
    * can be digested.
    */
   public FileDigestSource(FileChannel channel, long position, long value) {
      this.lock = channel;
      this.offset = position;
      this.cachedValue = value;
   }

   public FileDigestSource(long start) {
      // Long.MIN_VALUE is what size() reports for objects built with this constructor.
      this.cachedValue = Long.MIN_VALUE;
      this.lock = new Object();
      this.offset = start;
   }

   @Override
   public final long size() {
      return this.cachedValue;
   }

   @Override
   public final void feedIntoMessageDigests(MessageDigest[] digests, long pos, int size) throws IOException {
      MappedByteBuffer buffer = ((FileChannel)this.lock).map(FileChannel.MapMode.READ_ONLY, this.offset + pos, (long)size);
      buffer.load();

      for(int i = 0; i < digests.length; ++i) {
         MessageDigest digest = digests[i];
         // Each update consumes the buffer's remaining bytes, so rewinding first lets every digest
         // see the same slice.
         buffer.position(0);
         digest.update(buffer);
      }

   }
}
