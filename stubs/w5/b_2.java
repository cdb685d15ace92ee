/* Stand-in for the ad SDK's wrapper that hands an object to its settings (the ad service can't be had here). */
package w5;

public class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
