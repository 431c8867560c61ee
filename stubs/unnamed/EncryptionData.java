// Compile-only stand-in for an R8-renamed library internal (media3 TrackOutput.CryptoData); nothing the app runs reaches it.
package unnamed;

public class EncryptionData {
}
