/* Stand-in for the crash reporter's sink of analytics events. */
package analytics;

import android.os.Bundle;

public interface AnalyticsEventSink {
    void logSkippedAnalyticsEvent(Bundle bundle);
}
