/* Stand-in for the SDK's lock object that PlaylistParser.SYNC_LOCK builds with a kind number; no other member is used. */
package app.util2;

public final class SyncLock {
    public final int kind;

    public SyncLock(int kind) {
        this.kind = kind;
    }
}
