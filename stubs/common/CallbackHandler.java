/* Stand-in for the SDK's handler of event callbacks: an Android Handler on a looper. */
package common;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper) {
        super(looper);
    }
}
