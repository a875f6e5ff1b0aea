/*
 * Declares a byte source that reads into an okio Buffer by count and returns a long, with close
 * and a Timeout accessor.
 */
package stream;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();

    @Override
    void close() throws IOException;
}
