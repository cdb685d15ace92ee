/* Stand-in for the SDK's value type that NonNullSupplier hands out; the callers use no member. */
package app.util2;

public interface Value {
}
