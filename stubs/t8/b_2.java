/* Stand-in for the realtime database's error: why a read failed. */
package t8;

public final class b_2 {
    public final String message;

    public b_2(String message) {
        this.message = message;
    }
}
