/*
 * Checked exception that carries the media3 Format involved, built from either a message or a
 * wrapped cause.
 */
package unnamed;

public final class ConfigException extends Exception {
	public final androidx.media3.common.Format reason;

	public ConfigException(String message, androidx.media3.common.Format reason) {
		super(message);
		this.reason = reason;
	}

	public ConfigException(Throwable cause, androidx.media3.common.Format reason) {
		super(cause);
		this.reason = reason;
	}
}
