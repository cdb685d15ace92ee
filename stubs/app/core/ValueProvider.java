package app.core;

/**
 * Stand-in for the library interface that app.core.ValueSource extends; ValueSource uses no
 * member of it.
 */
public interface ValueProvider<V> {
}
