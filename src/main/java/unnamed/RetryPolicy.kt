package unnamed

/** Retry settings the container hands to LoginViewModel; the view model keeps them for its session. */
class RetryPolicy
