/*
 * Media3 audio processor that turns 24-bit packed or 32-bit integer PCM, little- or big-endian,
 * into 32-bit float samples. onConfigure accepts those four encodings plus float. For the integer
 * encodings it reports a float output format; for float input it returns NOT_SET, which leaves the
 * processor inactive. queueInput builds each sample in the top bits of an int and hands it to
 * putScaledFloat, which writes one float per sample into the output buffer.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts 24-bit packed and 32-bit integer PCM, in either byte order, to 32-bit float
 * (C.ENCODING_PCM_FLOAT).
 */
public final class PcmToFloatConverter extends BaseAudioProcessor {
    /**
     * Bit pattern of Float.NaN, set once in the static initializer; putScaledFloat compares each
     * result with it.
     */
    public static final int CANONICAL_NAN_BITS;

    /**
     * Scales a full-range int to roughly -1.0 to 1.0. For example, 0x40000000 (1073741824) gives
     * 0.5, and Integer.MIN_VALUE rounds to -1.0 as a float. A result whose bits equal the
     * canonical NaN is written as 0.0, and the float goes out as raw int bits in the buffer's byte
     * order.
     */
    public static void putScaledFloat(int sample, ByteBuffer buffer) {
        float f = (float) (sample * 4.656612875245797E-10d);
        boolean notCanonical = Float.floatToIntBits(f) != CANONICAL_NAN_BITS;
        if (!notCanonical) {
            f = 0.0f;
        }
        int intBits = Float.floatToIntBits(f);
        buffer.putInt(intBits);
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputFormat) throws UnhandledAudioFormatException {
        boolean needsConversion;
        int encoding = inputFormat.encoding;
        // Any other encoding is rejected, so the processor is never configured for it.
        if (!(encoding == C.ENCODING_PCM_24BIT || encoding == C.ENCODING_PCM_24BIT_BIG_ENDIAN
                || encoding == C.ENCODING_PCM_32BIT || encoding == C.ENCODING_PCM_32BIT_BIG_ENDIAN
                || encoding == C.ENCODING_PCM_FLOAT)) {
            throw new UnhandledAudioFormatException(inputFormat);
        }
        if (encoding == C.ENCODING_PCM_FLOAT) {
            needsConversion = false;
        } else {
            needsConversion = true;
        }
        // Integer input keeps its sample rate and channel count; only the encoding changes to
        // float.
        if (needsConversion) {
            int sampleRate = inputFormat.sampleRate;
            AudioFormat output = new AudioFormat(sampleRate, inputFormat.channelCount, C.ENCODING_PCM_FLOAT);
            return output;
        }
        // Float input needs no conversion, and NOT_SET marks the processor as inactive.
        return AudioFormat.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        ByteBuffer requestReplacementBuffer;
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Number of pending input bytes; each loop below steps through them one sample at a time.
        int size = limit - position;

        switch (this.inputAudioFormat.encoding) {
            case C.ENCODING_PCM_24BIT:
                // Each 3-byte sample becomes a 4-byte float, so the output size is size / 3 * 4;
                // for example, 6 input bytes give 8 output bytes.
                requestReplacementBuffer = replaceOutputBuffer((size / 3) * 4);
                for (; position < limit; position += 3) {
                    // The little-endian bytes fill bits 8 to 31 and leave the low 8 bits zero, so
                    // a 24-bit sample uses the same full scale as a 32-bit one.
                    int pcm = ((inputBuffer.get(position) & 0xff) << 8)
                            | ((inputBuffer.get(position + 1) & 0xff) << 16)
                            | ((inputBuffer.get(position + 2) & 0xff) << 24);
                    putScaledFloat(pcm, requestReplacementBuffer);
                }
                break;
            case C.ENCODING_PCM_32BIT:
                // Input and output samples are both 4 bytes, so the output has the same size as
                // the input.
                requestReplacementBuffer = replaceOutputBuffer(size);
                for (; position < limit; position += 4) {
                    // Little-endian: the first byte is the least significant.
                    int pcm = (inputBuffer.get(position) & 0xff)
                            | ((inputBuffer.get(position + 1) & 0xff) << 8)
                            | ((inputBuffer.get(position + 2) & 0xff) << 16)
                            | ((inputBuffer.get(position + 3) & 0xff) << 24);
                    putScaledFloat(pcm, requestReplacementBuffer);
                }
                break;
            case C.ENCODING_PCM_24BIT_BIG_ENDIAN:
                requestReplacementBuffer = replaceOutputBuffer((size / 3) * 4);
                for (; position < limit; position += 3) {
                    // Same as 24-bit PCM with the byte order reversed: the last byte of each
                    // sample is least significant.
                    int pcm = ((inputBuffer.get(position + 2) & 0xff) << 8)
                            | ((inputBuffer.get(position + 1) & 0xff) << 16)
                            | ((inputBuffer.get(position) & 0xff) << 24);
                    putScaledFloat(pcm, requestReplacementBuffer);
                }
                break;
            case C.ENCODING_PCM_32BIT_BIG_ENDIAN:
                requestReplacementBuffer = replaceOutputBuffer(size);
                for (; position < limit; position += 4) {
                    // Same as 32-bit PCM with the byte order reversed: the first byte is most
                    // significant.
                    int pcm = (inputBuffer.get(position + 3) & 0xff)
                            | ((inputBuffer.get(position + 2) & 0xff) << 8)
                            | ((inputBuffer.get(position + 1) & 0xff) << 16)
                            | ((inputBuffer.get(position) & 0xff) << 24);
                    putScaledFloat(pcm, requestReplacementBuffer);
                }
                break;
            // Reached for float input, for which onConfigure set up no conversion.
            default:
                StateChecks.fail();
                return;
        }

        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) requestReplacementBuffer).flip();
    }

    static {
        // Set at class load, before any putScaledFloat call reads it.
        CANONICAL_NAN_BITS = Float.floatToIntBits(Float.NaN);
    }
}
