/* Stand-in for the SDK's provider of a value. */
package results;

public interface Provider {
    Object get();
}
