/*
 * Queries media codecs: reads codec info by index, reports the codec count, checks support by name
 * or by name and type, and reports a hardware-only setting.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface MediaCodecQuery {
    MediaCodecInfo getCodecInfoAt(int codecIndex);

    int getCodecCount();

    boolean isCodecSupported(String name, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isCodecFormatSupported(String name, String type, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isHardwareOnly();
}
