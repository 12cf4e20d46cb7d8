package unnamed;

/**
 * Thrown when a filter leaves no entry.
 */
public final class EmptyResultException extends Exception {
}
