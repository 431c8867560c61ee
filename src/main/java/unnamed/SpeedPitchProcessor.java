/*
 * Passes 16-bit audio samples through a Stretcher that changes speed, pitch and sample rate. The
 * calls run in the order reset, configure, then flush. configure records the formats and marks
 * that a rebuild is needed, and flush then builds a new Stretcher or zeroes the existing one.
 * queueInput copies whole frames into the Stretcher and processes them. getOutput drains processed
 * frames into a reusable direct buffer, and queueEndOfStream pads the input with silence to push
 * out the tail. inputBytes and outputBytes count the bytes in each direction since the last flush.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

public final class SpeedPitchProcessor implements AudioProcessor {
    /**
     * reset sets both to 1. They take effect only when flush builds a new Stretcher.
     */
    public float speed;
    public float pitch;
    public AudioFormat inputFormat;
    public AudioFormat outputFormat;
    public AudioFormat activeInputFormat;
    public AudioFormat activeOutputFormat;
    /**
     * A value of -1 means the output keeps the input's sample rate.
     */
    public int requestedSampleRate;
    /**
     * Set by configure so that the next active flush builds a fresh Stretcher instead of reusing
     * the old one.
     */
    public boolean pendingConfigure;
    public Stretcher stretcher;
    /**
     * Reusable storage that getOutput fills. shortOutput is a short view over the same bytes.
     */
    public ByteBuffer byteOutput;
    public ShortBuffer shortOutput;
    /**
     * The buffer that the next getOutput returns. It is EMPTY_BUFFER when nothing is pending.
     */
    public ByteBuffer outputBuffer;
    public long inputBytes;
    public long outputBytes;
    public boolean inputEnded;

    @Override
    public final boolean isActive() {
        AudioFormat audioFormat = this.outputFormat;
        // The processor is active only when the output rate is set and speed or pitch differs from
        // 1 by at least 1e-4, or the output rate differs from the input rate. For example, speed
        // 1.00005 with pitch 1 and equal rates counts as inactive.
        return audioFormat.sampleRate != -1 && (Math.abs(this.speed - 1.0f) >= 1.0E-4f || Math.abs(this.pitch - 1.0f) >= 1.0E-4f || audioFormat.sampleRate != this.inputFormat.sampleRate);
    }

    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        // Only 16-bit PCM is accepted. Any other encoding throws before any field changes.
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        int sampleRate = this.requestedSampleRate;
        if (sampleRate == -1) {
            sampleRate = inputAudioFormat.sampleRate;
        }
        this.inputFormat = inputAudioFormat;
        // The output keeps the channel count and 16-bit PCM and differs only in sample rate.
        AudioFormat audioFormat = new AudioFormat(sampleRate, inputAudioFormat.channelCount, C.ENCODING_PCM_16BIT);
        this.outputFormat = audioFormat;
        this.pendingConfigure = true;
        return audioFormat;
    }

    @Override
    public final void queueEndOfStream() {
        Stretcher current = this.stretcher;
        if (current != null) {
            int inputFrames = current.inputFrameCount;
            float speed = current.speed;
            float pitch = current.pitch;
            double rate = current.rate * pitch;
            int remainingFrames = current.remainingInputFrames;
            // Predicts the output frame count. Consumed frames are scaled by pitch/speed, then
            // unconsumed frames, fractional carry and pitch frames are added, and the sum is
            // divided by rate*pitch and rounded. For example, 1000 input frames with 200
            // unconsumed, speed 2, pitch 1, rate 1 and no carry give 400+200=600 frames on top of
            // the existing output.
            int expectedFrames = current.outputFrameCount + ((int) ((((((double) (inputFrames - remainingFrames)) / ((double) (speed / pitch))) + ((double) remainingFrames) + current.accumulatedRatio) + ((double) current.pitchFrameCount)) / rate + 0.5));
            current.accumulatedRatio = 0;
            // Pads the input with silence so the remaining samples get processed.
            current.inputSamples = current.ensureCapacity(current.inputSamples, inputFrames, (current.maxRequiredFrames * 2) + inputFrames);
            for (int index = 0; index < current.maxRequiredFrames * 2 * current.channelCount; index++) {
                current.inputSamples[(current.inputFrameCount * current.channelCount) + index] = 0;
            }
            current.inputFrameCount += current.maxRequiredFrames * 2;
            current.processStreamInput();
            // Clamps the output to the prediction so the silence padding adds no frames past the
            // real tail.
            if (current.outputFrameCount > expectedFrames) {
                current.outputFrameCount = expectedFrames;
            }
            // The input counters are cleared after the final pass. Output that has already been
            // processed stays until getOutput drains it.
            current.inputFrameCount = 0;
            current.remainingInputFrames = 0;
            current.pitchFrameCount = 0;
        }
        // Set even when there is no Stretcher, so isEnded then reports true at once.
        this.inputEnded = true;
    }

    @Override
    public final boolean isEnded() {
        Stretcher current;
        // Reports the end only after queueEndOfStream and once getOutput has drained every output
        // frame. With no Stretcher, the end flag alone decides.
        if (!this.inputEnded || ((current = this.stretcher) != null && current.outputFrameCount * current.channelCount * 2 != 0)) {
            return false;
        }
        return true;
    }

    @Override
    public final void flush() {
        // Formats are captured and the Stretcher is touched only when active. An inactive flush
        // just clears the output buffer and counters below.
        if (isActive()) {
            this.activeInputFormat = this.inputFormat;
            this.activeOutputFormat = this.outputFormat;
            if (this.pendingConfigure) {
                // A new Stretcher takes the current speed and pitch. The reuse branch keeps the
                // ones it was built with.
                this.stretcher = new Stretcher(this.speed, this.pitch, this.activeInputFormat.sampleRate, this.activeInputFormat.channelCount, this.activeOutputFormat.sampleRate);
            } else {
                Stretcher current = this.stretcher;
                if (current != null) {
                    // Zeroes the Stretcher's frame counts, positions and tracking values, so that
                    // nothing buffered before the flush is emitted. The allocated arrays are kept.
                    current.inputFrameCount = 0;
                    current.outputFrameCount = 0;
                    current.pitchFrameCount = 0;
                    current.oldRatePosition = 0;
                    current.newRatePosition = 0;
                    current.remainingInputFrames = 0;
                    current.previousPeriod = 0;
                    current.previousMinDiff = 0;
                    current.minDiff = 0;
                    current.maxDiff = 0;
                    current.accumulatedRatio = 0;
                }
            }
        }
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            Stretcher current = this.stretcher;
            // Throws NullPointerException when no Stretcher exists, so an active flush must have
            // run first.
            current.getClass();
            // The short view uses the byte buffer's own byte order and covers only its remaining
            // bytes.
            ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
            // remaining is captured before the copy. The short view moves independently, so the
            // byte buffer is advanced by hand afterwards to mark all of these bytes as consumed.
            int remaining = byteBuffer.remaining();
            this.inputBytes += (long) remaining;
            int remainingShorts = asShortBuffer.remaining();
            int channels = current.channelCount;
            // For example, 8 bytes of stereo give 4 shorts and therefore 2 frames.
            int frames = remainingShorts / channels;
            // Grows the input array to hold the new frames after those already buffered.
            current.inputSamples = current.ensureCapacity(current.inputSamples, current.inputFrameCount, frames);
            short[] samples = current.inputSamples;
            asShortBuffer.get(samples, current.inputFrameCount * channels, ((frames * channels) * 2) / 2);
            current.inputFrameCount += frames;
            current.processStreamInput();
            ((Buffer) byteBuffer).position(byteBuffer.position() + remaining);
        }
    }

    @Override
    public final void reset() {
        // Returns every field to its default: unity speed and pitch, unset formats, empty buffers
        // and no Stretcher. queueInput cannot be used until configure and an active flush run
        // again.
        this.speed = 1.0f;
        this.pitch = 1.0f;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.activeInputFormat = audioFormat;
        this.activeOutputFormat = audioFormat;
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.byteOutput = byteBuffer;
        this.shortOutput = byteBuffer.asShortBuffer();
        this.outputBuffer = byteBuffer;
        this.requestedSampleRate = -1;
        this.pendingConfigure = false;
        this.stretcher = null;
        this.inputBytes = 0;
        this.outputBytes = 0;
        this.inputEnded = false;
    }

    @Override
    public final ByteBuffer getOutput() {
        int byteCount;
        Stretcher current = this.stretcher;
        // The byte count is frames times channels times 2 bytes per sample. For example, 100
        // stereo frames give 400 bytes.
        if (!(current == null || (byteCount = current.outputFrameCount * current.channelCount * 2) <= 0)) {
            // The buffer is reallocated only when it is too small, as a direct buffer in native
            // order. Otherwise it is cleared and reused.
            if (this.byteOutput.capacity() < byteCount) {
                ByteBuffer order = ByteBuffer.allocateDirect(byteCount).order(ByteOrder.nativeOrder());
                this.byteOutput = order;
                this.shortOutput = order.asShortBuffer();
            } else {
                ((Buffer) this.byteOutput).clear();
                ((Buffer) this.shortOutput).clear();
            }
            ShortBuffer shortBuffer = this.shortOutput;
            // The capacity is at least byteCount, so min covers every pending frame.
            int min = Math.min(shortBuffer.remaining() / current.channelCount, current.outputFrameCount);
            shortBuffer.put(current.outputSamples, 0, current.channelCount * min);
            current.outputFrameCount -= min;
            short[] samples = current.outputSamples;
            int channels = current.channelCount;
            // Shifts any frames that were not copied to the front of the output array.
            System.arraycopy(samples, channels * min, samples, 0, current.outputFrameCount * channels);
            this.outputBytes += (long) byteCount;
            ((Buffer) this.byteOutput).limit(byteCount);
            this.outputBuffer = this.byteOutput;
        }
        // Hands the buffer out only once, because the field is reset to EMPTY_BUFFER. A caller
        // must consume the buffer before the next getOutput, which clears and refills the same
        // storage.
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }
}
