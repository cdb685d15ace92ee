/* Stand-in for the ad SDK's runnable of numbered actions; the action the callers use, 4, fires a TimeoutTask. */
package executors;

import app.util2.TimeoutTask;

public final class IndexedRunnable implements Runnable {
    private final int action;
    private final Object target;

    public IndexedRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 4:
                ((TimeoutTask) target).fire();
                return;
            default:
                throw new IllegalStateException("No action " + action);
        }
    }
}
