/*
 * Declares a readable, seekable byte channel that can also read tags into encrypt job blocks, read
 * records and seek to a position.
 */
package app.io.channel;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;

public interface SeekableChannel extends ByteSource, ReadableByteChannel {
    @Deprecated
    DataBuffer getBuffer();

    int readTag(EncryptJobBlock encryptJobBlock) throws IOException;

    long readRecord(DataRecord record) throws IOException;

    boolean seekTo(long position) throws IOException;
}
