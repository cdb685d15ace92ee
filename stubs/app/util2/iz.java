/* Stand-in for the ad SDK's start of its background loader (the ad service can't be had here): runs at the given thread priority and hands the loader the application context and id. */
package app.util2;

import android.content.Context;
import android.os.Process;

public class iz implements Runnable {
    private final int threadPriority;
    private final jz loader;
    private final Context context;
    private final String applicationId;

    public iz(int threadPriority, jz loader, Context context, String applicationId) {
        this.threadPriority = threadPriority;
        this.loader = loader;
        this.context = context;
        this.applicationId = applicationId;
    }

    @Override
    public void run() {
        Process.setThreadPriority(threadPriority);
        loader.context = context.getApplicationContext();
        loader.applicationId = applicationId;
    }
}
