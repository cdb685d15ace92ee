/* Stand-in for the database SDK's component that a ContextBoundService is built with; the callers use no member. */
package markers;

public interface ServiceMarker {
}
