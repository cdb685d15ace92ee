/* Stand-in for the ad SDK's task that tells a listener, on the main thread, the status of the settings' adapters in the given state (1 ready). */
package app.util2;

public class ga_2 implements Runnable {
    private final cp settingManager;
    private final z4.c_2 listener;
    private final int state;

    public ga_2(cp settingManager, z4.c_2 listener, int state) {
        this.settingManager = settingManager;
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(new f.p_2(state, settingManager));
    }
}
