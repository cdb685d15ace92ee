/* Stand-in for the SDK's interface of a source of flag snapshots. */
package tracking;

public interface SnapshotSource {
    Object createSnapshot();
}
