/* Stand-in for Google Play Billing's result of a call, under the release build's name: code and message. */
package h2;

public class f_2 {
    public int a;
    public String b;
}
