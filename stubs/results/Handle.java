/* Stand-in for the SDK's handle type passed to ResultHandler.onSuccess; the callers use no member. */
package results;

public interface Handle {
}
