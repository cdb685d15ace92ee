/* Stand-in for the SDK's counted pool kept by BufferLoadControl's other mode: a count, and waiters woken when it changes. */
package pool;

public final class CountedPool {
    public int count;

    public CountedPool(int count) {
        this.count = count;
    }

    public synchronized void notifyCountChanged() {
        notifyAll();
    }
}
