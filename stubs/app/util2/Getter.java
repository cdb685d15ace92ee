/* Stand-in for the SDK's provider interface that NonNullSupplier implements. */
package app.util2;

public interface Getter {
    Object get();
}
