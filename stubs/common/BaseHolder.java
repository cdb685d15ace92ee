/* Stand-in for the SDK's base class that PlaceholderHolder extends; the callers use no member. */
package common;

public class BaseHolder {
}
