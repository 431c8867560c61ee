/*
 * Demultiplexes an MPEG transport stream in 188-byte packets, handing each packet's payload to the
 * reader registered for its PID, starting with a PAT section reader on PID 0. read returns 0 to be
 * called again, 1 after storing a position in the SeekPosition to move the input, and -1 at end of
 * input. While seeking is set, read first runs a duration search over several calls from the PCRs
 * at both ends of the file and publishes a seek map before parsing packets. seek resets timestamp
 * adjusters, the buffer, continuity counters and every payload reader.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.media3.common.C;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TsExtractor implements ContainerExtractor {
    public final ExtractorEventListener eventListener;

    public ExtractorSink extractorOutput;

    public final OutputTransform timestampAdjuster;
    /**
     * Mode 2 is treated as HLS in read: there is no duration search and no continuity check, and
     * every packet is passed on.
     */
    public final int mode;
    /**
     * Bit 1 decides in init whether the output is wrapped with the timestamp transform.
     */
    public final int flags;
    public final List<TimestampAdjuster> timestampAdjusters;
    public final SparseBooleanArray seenPids;
    public final SparseBooleanArray sentPids;
    public final SparseArray<PayloadReader> tsPayloadReaders;
    /**
     * Holds the last continuity counter seen per PID, used to drop duplicate packets and to reset
     * readers after a gap.
     */
    public final SparseIntArray continuityCounters;
    public final DurationReader ptsSearcher;

    /**
     * Stays -1 until set; the duration search treats any value of 0 or below as having no PCR PID.
     */
    public int pcrPid;
    public int pmtCount;

    /**
     * Counts bytes passed over while hunting for a sync byte without a whole packet after it; only
     * mode 2 fails on this count.
     */
    public int skippedBytes;
    public boolean outputStarted;
    /**
     * Set when a packet turns seeking on during parsing, so a later read rewinds to position 0.
     */
    public boolean pendingReset;

    public BinarySearchSeeker output;
    public final BitReader tsPacketBuffer;
    public PayloadReader id3Reader;

    public boolean seeking;

    public TsExtractor(final int mode, final int flags, final OutputTransform timestampAdjuster,
        final TimestampAdjuster timestampAdjusterIn, ExtractorEventListener eventListener) {
        this.eventListener = eventListener;
        this.mode = mode;
        this.flags = flags;
        this.timestampAdjuster = timestampAdjuster;
        if (mode != 2 && mode != 1)
        {
            (timestampAdjusters = new ArrayList<>()).add(timestampAdjusterIn);
        } else {
            timestampAdjusters = Collections.singletonList(timestampAdjusterIn);
        }
        tsPacketBuffer = new BitReader(new byte[188 * 50], 0);
        seenPids = new SparseBooleanArray();
        sentPids = new SparseBooleanArray();
        tsPayloadReaders = new SparseArray<>();
        continuityCounters = new SparseIntArray();
        ptsSearcher = new DurationReader(1);
        extractorOutput = ExtractorSink.PLACEHOLDER;
        pcrPid = -1;
        seenPids.clear();
        tsPayloadReaders.clear();

        final SparseArray<PayloadReader> initialPayloadReaders = new SparseArray<>();
        for (int i = 0, length = initialPayloadReaders.size(); i < length; i++) {
            this.tsPayloadReaders.put(
                initialPayloadReaders.keyAt(i),
                initialPayloadReaders.valueAt(i));
        }
        // PID 0 carries the program association table
        final PatReader patReader = new PatReader();
        patReader.extractor = this;
        // The PAT reader gets its own 4-byte scratch and a back reference to this extractor.
        patReader.patScratch = new BitArrayReader(new byte[4], 4);
        tsPayloadReaders.put(0, new SectionReader(patReader));
        id3Reader = null;
    }


    @Override
    public boolean sniff(MediaInput input) {
        final byte[] scratch = tsPacketBuffer.data;
        BufferedMediaInput bufferedInput = (BufferedMediaInput) input;

        // The input must be a BufferedMediaInput or the cast throws. 940 bytes is five packets,
        // enough to test every start offset from 0 to 187 at five packet strides.
        bufferedInput.peekBytes(scratch, 0, 5 * 188, false);
        // The first offset where all five bytes 188 apart are 0x47 wins. For example, offset 3
        // needs bytes 3, 191, 379, 567 and 755 to match, and then 3 bytes are skipped so reading
        // starts on a packet.
        for (int i = 0; i < 188; i++) {
            boolean found = true;
            for (int j = 0; j < 5; j++) {
                if (scratch[i + j * 188] != 0x47) {
                    found = false;
                    break;
                }
            }
            if (found) {
                bufferedInput.skipFully(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void init(ExtractorSink output) {
        // With bit 1 of flags clear, every output call goes through the timestamp transform; with
        // it set, the sink is used as given.
        extractorOutput = (flags & 1) == 0
            ? new WrappingExtractorSink(output, timestampAdjuster)
            : output;
    }

    @Override
    public void seek(long value, long timeUs) {
        final SparseArray<PayloadReader> readers = tsPayloadReaders;
        final List<TimestampAdjuster> timestampAdjusters = this.timestampAdjusters;

        Checks.checkState(mode != 2);
        for (int i = 0, length = timestampAdjusters.size(); i < length; i++) {
            final TimestampAdjuster timestampAdjuster = timestampAdjusters.get(i);
            final long firstSampleTimestampUs;
            synchronized (timestampAdjuster) {
                firstSampleTimestampUs = timestampAdjuster.firstSampleTimestampUs;
            }
            // C.TIME_UNSET is the unset marker throughout this class.
            boolean hasntEstablishedFirstSampleTimestamp = firstSampleTimestampUs == C.TIME_UNSET;
            // An adjuster restarts at timeUs when it has no first sample yet, or when it has a
            // non-zero offset that differs from timeUs; an unset or zero offset keeps it as is.
            if (hasntEstablishedFirstSampleTimestamp
                || (timestampAdjuster.getTimestampOffsetUs() != C.TIME_UNSET
                    && timestampAdjuster.getTimestampOffsetUs() != 0
                    && timestampAdjuster.getTimestampOffsetUs() != timeUs)) {
                timestampAdjuster.reset(timeUs);
            }
        }
        // A seek to 0 leaves the binary search seeker's target alone.
        if (timeUs != 0 && output != null) {
            output.setSeekTargetUs(timeUs);
        }
        tsPacketBuffer.reset(0);
        // With the counters cleared, each PID's next packet is taken as in order, because the
        // lookup default is one below its own counter.
        continuityCounters.clear();
        for (int i = 0, readersCount = readers.size(); i < readersCount; i++) {
            readers.valueAt(i).seek();
        }
        skippedBytes = 0;
    }


    @Override
    public void release() {
    }


    @Override
    public int read(MediaInput input, SeekPosition seekPositionIn) throws IOException {
        long inputLength = input.getLength();
        SparseArray<PayloadReader> tsPayloadReaders;

        final boolean isHls = mode == 2;
        if (seeking) {
            // The duration search runs only for inputs of known length outside mode 2, and only
            // until it finishes. Each step returns so the caller can move the input between steps.
            if (inputLength != -1 && !isHls && !ptsSearcher.isDurationRead) {
                final int pcrPid = this.pcrPid;
                final DurationReader ptsSearcher = this.ptsSearcher;

                final TimestampAdjuster firstPtsTimestampAdjuster = ptsSearcher.pcrTimestampAdjuster;
                final BitReader ptsSearcherBuffer = ptsSearcher.packetBuffer;

                if (pcrPid <= 0) {
                    ptsSearcher.finishReadDuration(input);
                    return 0;
                }
                if (!ptsSearcher.lastPcrRead) {

                    inputLength = input.getLength();
                    // Up to 112800 bytes, which is 600 packets, are taken from the end of the
                    // file, and a shorter file is read whole; if the input isn't already there, 1
                    // is returned with that start position.
                    final int packetSize = (int) Math.min(112800L, inputLength);
                    final long start = inputLength - packetSize;
                    if (input.getPosition() != start) {
                        seekPositionIn.position = start;
                        return 1;
                    }
                    ptsSearcherBuffer.reset(packetSize);
                    input.resetPeekPosition();
                    input.peekFully(ptsSearcherBuffer.data, 0, packetSize);
                    final int searchStartPosition = ptsSearcherBuffer.position;
                    final int searchEndPosition = ptsSearcherBuffer.limit;
                    final int limitForPositionInPackets = searchEndPosition - 188;

                    long pcrValueInPacket = C.TIME_UNSET;
                    startScanFromLatest:
                    for (int searchPosition = limitForPositionInPackets;
                        searchPosition >= searchStartPosition;
                        searchPosition--) {
                        final byte[] searchPositionToSearchFor = ptsSearcherBuffer.data;
                        int syncBytes = 0;
                        for (int i = -4; i <= 4; i++) {
                            final int curPosition = searchPosition + (i * 188);
                            if (curPosition >= searchStartPosition && curPosition < searchEndPosition && searchPositionToSearchFor[curPosition] == 0x47) {
                                syncBytes++;
                                if (syncBytes == 5) {
                                    pcrValueInPacket = TsUtil.readPcrFromPacket(ptsSearcherBuffer, searchPosition, pcrPid);
                                    if (pcrValueInPacket != C.TIME_UNSET) {
                                        break startScanFromLatest;
                                    }
                                }
                            } else {
                                syncBytes = 0;
                            }
                        }
                    }

                    // Stored even when no PCR was found; in that case the next call ends the
                    // search with no duration.
                    ptsSearcher.lastPcrValue = pcrValueInPacket;
                    ptsSearcher.lastPcrRead = true;
                    return 0;
                } else {
                    if (ptsSearcher.lastPcrValue == C.TIME_UNSET) {
                        ptsSearcher.finishReadDuration(input);
                        return 0;
                    }
                    if (!ptsSearcher.firstPcrRead) {
                        final int firstPacketPcrPosition = (int) Math.min(112800L, input.getLength());
                        if (input.getPosition() != 0) {
                            seekPositionIn.position = 0;
                            return 1;
                        }
                        ptsSearcherBuffer.reset(firstPacketPcrPosition);
                        input.resetPeekPosition();
                        input.peekFully(ptsSearcherBuffer.data, 0, firstPacketPcrPosition);
                        final int searchStartPosition = ptsSearcherBuffer.position;
                        final int searchEndPosition = ptsSearcherBuffer.limit;
                        long pcrValueInPacket = C.TIME_UNSET;
                        // In this forward scan, any 0x47 byte is tried as a packet start without
                        // checking the packets after it, and the first PCR found is kept.
                        for (int searchPosition = searchStartPosition; searchPosition < searchEndPosition; ++searchPosition) {
                            if (ptsSearcherBuffer.data[searchPosition] == 0x47) {
                                pcrValueInPacket =
                                    TsUtil.readPcrFromPacket(ptsSearcherBuffer, searchPosition, pcrPid);
                                if (pcrValueInPacket != C.TIME_UNSET) {
                                    break;
                                }
                            }
                        }
                        ptsSearcher.firstPcrValue = pcrValueInPacket;
                        ptsSearcher.firstPcrRead = true;
                        return 0;
                    } else {
                        final long firstPacketPtsTime = ptsSearcher.firstPcrValue;
                        if (firstPacketPtsTime == C.TIME_UNSET) {
                            ptsSearcher.finishReadDuration(input);
                            return 0;
                        }
                        final long pcrTimestampAdjusted =
                            firstPtsTimestampAdjuster.adjustStartTimestamp(firstPacketPtsTime);
                        final long lastPcrValue = ptsSearcher.lastPcrValue;
                        final long lastPcrTimestampAdjusted =
                            firstPtsTimestampAdjuster.adjustEndTimestamp(lastPcrValue);
                        // Both ends go through the same PCR adjuster, using its start and end
                        // variants, and the duration is their difference.
                        ptsSearcher.durationUs = lastPcrTimestampAdjusted - pcrTimestampAdjusted;
                        ptsSearcher.finishReadDuration(input);
                        return 0;
                    }
                }
            }
            if (!outputStarted) {
                outputStarted = true;
                final long pcrDurationUs = ptsSearcher.durationUs;
                if (pcrDurationUs != C.TIME_UNSET) {
                    // A known duration builds a binary search seeker spanning byte 0 to the input
                    // length and publishes its seek map; otherwise an unseekable map is published
                    // with the unset duration.
                    output =
                        new BinarySearchSeeker(
                            new SeekTimeConverter(1),
                            new PcrSearcher(pcrPid, ptsSearcher.pcrTimestampAdjuster),
                            pcrDurationUs,
                            pcrDurationUs + 1,
                            0,
                            inputLength,
                            188,
                            940);
                    extractorOutput.setSeekMap(output.seekMap);
                } else {
                    extractorOutput.setSeekMap(new UnseekableSeekMap(pcrDurationUs));
                }
            }
            if (pendingReset) {
                pendingReset = false;
                // A pending reset rewinds all state as a seek to 0 and, if the input isn't there
                // yet, asks for it to be moved to 0.
                seek(0, 0);
                if (input.getPosition() != 0) {
                    seekPositionIn.position = 0;
                    return 1;
                }
            }

            final BinarySearchSeeker tsBinarySearchSeeker = this.output;
            if (tsBinarySearchSeeker != null && tsBinarySearchSeeker.seekOperation != null) {
                // While a binary search is under way, the seeker drives reading in place of packet
                // parsing.
                return tsBinarySearchSeeker.handlePendingSeek(input, seekPositionIn);
            }
        }

        final BitReader tsPacketBuffer = this.tsPacketBuffer;
        final byte[] bufferData = tsPacketBuffer.data;
        // Move the unread bytes to the front when less than one packet fits after the read position
        if (188 * 50 - tsPacketBuffer.position < 188) {
            final int bytesLeft = tsPacketBuffer.bytesLeft();
            if (bytesLeft > 0) {
                System.arraycopy(bufferData, tsPacketBuffer.position, bufferData, 0, bytesLeft);
            }
            tsPacketBuffer.setData(bytesLeft, bufferData);
        }
        // Tops up the buffer until one whole packet is unread; each read asks for all the space
        // left up to the array end.
        while (tsPacketBuffer.bytesLeft() < 188) {
            final int limit = tsPacketBuffer.limit;
            final int remainingBytesToRead = 188 * 50 - limit;
            final int bytesRead = input.read(tsPacketBuffer.data,
                limit,
                remainingBytesToRead);
            // At end of input, PES readers in state 3 with payloadSize -1 get an empty buffer with
            // flag 1, the flag a payload-unit-start packet gets below. MpegVideoReader readers in
            // mode 2 are left out.
            if (bytesRead == -1) {
                tsPayloadReaders = this.tsPayloadReaders;
                for (int i = 0; i < tsPayloadReaders.size(); i++) {
                    final PayloadReader payloadReader = tsPayloadReaders.valueAt(i);
                    if (payloadReader instanceof PesReader) {
                        PesReader pesReader = (PesReader) payloadReader;
                        if (pesReader.state == 3 && pesReader.payloadSize == -1) {
                            if (!isHls || !(pesReader.reader instanceof MpegVideoReader)) {
                                pesReader.consume(1, new BitReader());
                            }
                        }
                    }
                }
                return -1;
            }
            tsPacketBuffer.setLimit(limit + bytesRead);
        }

        final BitReader data = this.tsPacketBuffer;
        final int searchStart = data.position;
        final int limit = data.limit;
        tsPayloadReaders = this.tsPayloadReaders;
        int syncRead;
        for (syncRead = searchStart; syncRead < limit && data.data[syncRead]
            != 0x47; syncRead++) {
            ;
        }
        data.setPosition(syncRead);

        if (syncRead + 188 > limit) {
            // In mode 2, more than 376 skipped bytes, two packets' worth, with no whole packet
            // after a sync byte throws; other modes keep waiting for data.
            if ((skippedBytes += syncRead - searchStart) > 188 * 2
                && mode == 2) {
                throw MalformedContentException.fromRuntimeException(
                    null,
                    "Cannot find sync byte. Most likely not a Transport Stream.");
            }
        } else {
            skippedBytes = 0;
        }

        int endOfPacket = limit;
        // A partial packet returns 0 without being consumed, so the next call refills the buffer
        // first.
        if (syncRead + 188 > endOfPacket) {
            return 0;
        }

        // For content 0x47401110: the error bit is clear, payload unit start is set, PID is
        // (0x47401110 & 0x001FFF00) >> 8 = 0x11, there is no adaptation field, there is a payload,
        // and the continuity counter is 0.
        final int content = data.readInt();
        // Packets with the transport error indicator set are skipped whole.
        if ((content & 0x00800000) != 0) {
            data.setPosition(syncRead + 188);
            return 0;
        }

        final boolean payloadUnitStartIndicator = (content & 0x00400000) != 0;
        final int pid = (content & 0x001FFF00) >> 8;

        final boolean adaptationFieldExists = (content & 0x20) != 0;
        // Packets without a payload, or with a PID that has no registered reader, are skipped.
        final PayloadReader payloadReader = (content & 0x10) != 0 ? tsPayloadReaders.get(pid) : null;
        if (payloadReader == null) {
            data.setPosition(syncRead + 188);
            return 0;
        }

        if (mode != 2) {
            final int continuityCounter = content & 0x0F;
            // Defaulting to one below the current counter makes a PID's first packet look in
            // order.
            final int previousCounter = continuityCounters.get(pid, continuityCounter - 1);
            continuityCounters.put(pid, continuityCounter);
            // A repeated counter marks a duplicate packet, which is dropped. Any other jump, such
            // as 3 to 5, resets the reader, while 15 to 0 counts as in order.
            if (previousCounter == continuityCounter) {
                data.setPosition(syncRead + 188);
                return 0;
            } else if (continuityCounter != ((previousCounter + 1) & 0x0F)) {
                payloadReader.seek();
            }
        }

        int packetFlags = payloadUnitStartIndicator ? 1 : 0;
        if (adaptationFieldExists) {
            // A non-zero length counts the flags byte, hence the skip of length minus one; a
            // zero length is a lone stuffing byte with no flags.
            final int adaptationFieldSize = data.readUnsignedByte();

            final int flg = adaptationFieldSize > 0 ? data.readUnsignedByte() : 0;
            // 0x40 in the adaptation flags is the random access indicator, passed to the reader as
            // flag value 2.
            if ((flg & 0x40) != 0) {
                packetFlags |= 2;
            }

            data.skipBytes(adaptationFieldSize > 0 ? adaptationFieldSize - 1 : 0);
        }

        final boolean wasSeeking = seeking;
        // Outside mode 2 and while not seeking, packets of a PID marked in sentPids are not handed
        // to their reader.
        if (isHls || wasSeeking
            || !sentPids.get(pid, false)) {
            // The limit is narrowed to this packet so the reader can't read into the next one,
            // then restored.
            data.setLimit(syncRead + 188);
            payloadReader.consume(packetFlags, data);
            data.setLimit(endOfPacket);
        }
        if (!isHls && !wasSeeking &&
            seeking && inputLength != -1) {
            pendingReset = true;
        }

        data.setPosition(syncRead + 188);
        return 0;

    }
}
