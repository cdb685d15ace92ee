/* Stand-in for the ad SDK's status of one adapter (the ad service can't be had here): a description and the time its start took, in ms. */
package z4;

public class a_2 {
    private final String description;
    private final int latencyMillis;

    public a_2(String description, int latencyMillis) {
        this.description = description;
        this.latencyMillis = latencyMillis;
    }

    public String a() {
        return description;
    }

    public int b() {
        return latencyMillis;
    }
}
