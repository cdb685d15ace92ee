/* Stand-in for the custom tabs session callback (androidx.browser's ICustomTabsCallback, not served here): a Binder that the remote service calls back. */
package session;

import android.os.Binder;

public class SessionCallback extends Binder {
}
