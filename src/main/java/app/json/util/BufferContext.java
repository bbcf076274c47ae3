/*
 * Per-use context that pairs codec options and a resource key with buffers borrowed from a
 * recycler. Each alloc method may run once per buffer until the matching release clears the field.
 * The release methods give the buffer back to the recycler under the same index it was taken from.
 */
package app.json.util;

import app.codec.CodecOptions;

public final class BufferContext {
  public final oe.a_2 bufferRecycler;
  public byte[] encodeBuffer;
  public char[] tokenBuffer;
  public final ResourceKey contentRef;
  public byte[] nameBuffer;

  public final CodecOptions ioOptions;
  public int pendingCount;
  public final boolean resourceManaged;
  public char[] outputBuffer;
  public byte[] utf8Buffer;
  public final Object rootValue;
  public char[] charBuffer;

  public BufferContext(CodecOptions ioOptions, oe.a_2 bufferRecycler, ResourceKey resourceKey, boolean recycle) {
    // Null options fall back to CodecOptions.DEFAULT; resourceKey must not be null, since its
    // source is read here.
    this.ioOptions = ioOptions == null ? CodecOptions.DEFAULT : ioOptions;
    this.bufferRecycler = bufferRecycler;
    this.contentRef = resourceKey;
    this.rootValue = resourceKey.source;
    this.resourceManaged = recycle;
  }

  /**
   * Enforces the allocate-once rule: a non-null field means that buffer is still out.
   */
  public static void ensureNotAllocated(Object obj) {
    if (obj != null) {
      throw new IllegalStateException("Trying to call same allocXxx() method second time");
    }
  }

  public final byte[] allocEncodeBuffer() {
    ensureNotAllocated(this.encodeBuffer);
    byte[] buffer = this.bufferRecycler.a(3);
    this.encodeBuffer = buffer;
    return buffer;
  }

  public final void releaseEncodeBuffer(byte[] buffer) {
    // Accepts either the buffer that was handed out or a replacement at least as long.
    if (buffer != this.encodeBuffer && buffer.length < this.encodeBuffer.length) {
      throw new IllegalArgumentException("Trying to release buffer smaller than original");
    }
    this.encodeBuffer = null;
    this.bufferRecycler.a.set(3, buffer);
  }

  public final void releaseReadBuffer(byte[] buffer) {
    if (buffer != null) {
      if (buffer != this.utf8Buffer && buffer.length < this.utf8Buffer.length) {
        throw new IllegalArgumentException("Trying to release buffer smaller than original");
      }
      this.utf8Buffer = null;
      this.bufferRecycler.a.set(0, buffer);
    }
  }
}
