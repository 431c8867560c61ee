package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.extractor.TrackOutput.CryptoData;

/**
 * Receives the sample data and sample metadata of one track.
 */
public interface TrackOutputSink {

  /**
   * Sets the format of the track.
   */
  void setFormat(Format format);

  /**
   * Writes sample data read from {@code input}.
   */
  int readFromInput(DataReader input, int length, boolean allowEndOfInput);

  /**
   * Writes sample data taken from {@code bitReader}.
   */
  void writeSampleData(BitReader bitReader, int length, int offset);

  /**
   * Writes the metadata of a sample.
   */
  void writeSampleMetadata(
      long timeUs,
      int flags,
      int size,
      int offset,
      CryptoData cryptoData);
}
