/*
 * Merges consecutive TrueHD samples into a single metadata entry per group. queueSample does
 * nothing until checkSyncHeader has found a sync header in the peeked input. After that, each
 * queued sample adds its size to the group, keeping the first sample's time and flags and the
 * latest offset. A group is written to the sink after 16 samples, or earlier when flushSamples is
 * called.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput.CryptoData;

import java.io.IOException;

/**
 * Groups queued TrueHD samples and writes their metadata in chunks.
 */
public final class TrueHdSampleBuffer {

  public final byte[] buffer = new byte[10];
  public boolean started;
  public int sampleSize;
  public long timeUs;
  public int flags;
  public int offset;
  /**
   * Number of samples in the current group. 0 means the next queued sample opens a new group.
   */
  public int count;

  public final void flushSamples(TrackOutputSink trackOutput, CryptoData cryptoData) {
    if (this.count > 0) {
      trackOutput.writeSampleMetadata(this.timeUs, this.flags, this.sampleSize, this.offset, cryptoData);
      this.count = 0;
    }
  }

  public final void queueSample(TrackOutputSink trackOutput, long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
    // The stored offset must not exceed the new sample's offset plus its size. This check runs
    // even before a header has been found.
    MathUtil.checkArgument("TrueHD chunk samples must be contiguous in the sample queue.", this.offset <= offset + size);
    if (this.started) {
      // Holds the value before the increment, so 0 marks the first sample of a group.
      int count = this.count++;
      if (count == 0) {
        this.timeUs = timeUs;
        this.flags = flags;
        this.sampleSize = 0;
      }
      this.sampleSize += size;
      this.offset = offset;
      // Metadata is written once 16 samples have been grouped.
      if (count + 1 >= 16) {
        flushSamples(trackOutput, cryptoData);
      }
    }
  }

  /**
   * Peeks the first bytes of the input and starts grouping once a TrueHD sync header is found.
   */
  public final void checkSyncHeader(ExtractorInput input) throws IOException {
    // Once started is set it stays true, and later calls return at once.
    if (this.started) {
      return;
    }
    byte[] buffer = this.buffer;
    int syncValue = 0;
    // Peeks 10 bytes without consuming them, and the peek position is reset afterwards.
    input.peekFully(buffer, 0, 10);
    input.resetPeekPosition();
    if (buffer[4] == (byte) 0xF8
       && buffer[5] == (byte) 0x72
       && buffer[6] == (byte) 0x6F) {
      byte flags = buffer[7];
      if ((flags & 0xFE) == 0xBA) {
        boolean useNinthByte = (flags & 0xFF) == 0xBB;
        // Whenever it is computed this is at least 40, so reaching this line always starts
        // grouping.
        syncValue = 40 << ((buffer[useNinthByte ? 9 : 8] >> 4) & 7);
      }
    }
    if (syncValue != 0) {
      this.started = true;
    }
  }
}
