/* Stand-in for a string helper that the release build placed under this name: g joins a text and a number. */
package androidx.appcompat.widget;

public final class d_2 {
    private d_2() {
    }

    public static String g(String text, int number) {
        return text + number;
    }
}
