package unnamed;

/**
 * Both constructors keep reason; they differ only in taking a message or a cause.
 */
public final class ConfigException extends Exception {
	public final ConfigIssue reason;

	public ConfigException(String message, ConfigIssue reason) {
		super(message);
		this.reason = reason;
	}

	public ConfigException(ConfigCause cause, ConfigIssue reason) {
		super(cause);
		this.reason = reason;
	}
}
