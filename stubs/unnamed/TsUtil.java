// Compile-only stand-in for an R8-renamed library internal (media3 TsUtil); nothing the app runs reaches it.
package unnamed;

public final class TsUtil {
    public static long readPcrFromPacket(BitReader packetBuffer, int startOfPacket, int pcrPid) { throw new UnsupportedOperationException(); }
}
