/*
 * Stand-in for the ad SDK's shaded Guava timeout future: it takes its delegate's result when the
 * delegate finishes first, else fails with a TimeoutException and cancels the delegate.
 */
package app.util2;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeoutException;

public final class TimeoutTask extends AbstractFuture<Object> {
    private final ListenableFuture<Object> delegate;
    public ScheduledFuture<?> timer;

    public TimeoutTask(ListenableFuture<Object> delegate) {
        this.delegate = delegate;
    }

    /** Run by the timer and by the delegate's completion, whichever comes first; later runs change nothing. */
    public void fire() {
        if (isDone()) {
            return;
        }
        if (delegate.isDone()) {
            setFuture(delegate);
        } else {
            setException(new TimeoutException("Timed out"));
            delegate.cancel(true);
        }
        ScheduledFuture<?> timer = this.timer;
        if (timer != null) {
            timer.cancel(false);
        }
    }
}
