/* Stand-in for the ad SDK's interface of an object that can be released. */
package app.util2;

public interface Releasable {
    void release();
}
