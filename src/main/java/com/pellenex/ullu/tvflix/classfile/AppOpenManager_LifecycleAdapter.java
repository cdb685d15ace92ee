package com.pellenex.ullu.tvflix.classfile;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START, and only to AppOpenManager.onStart.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored because the manager has no ON_ANY handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // The logger records the call so onStart runs at most once per dispatch.
            if (hasLogger) {
                Integer calledMask = logger.mCalledMethods.get("onStart");
                // A missing entry counts as 0. Mask 0 becomes 1 and the call proceeds; mask 1
                // stays 1 and returns early.
                int previousMask = calledMask != null ? calledMask : 0;
                boolean alreadyCalled = (previousMask & 1) != 0;
                logger.mCalledMethods.put("onStart", previousMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            mReceiver.onStart();
        }
    }
}
