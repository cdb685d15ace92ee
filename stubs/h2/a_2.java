/* Stand-in for Google Play Billing's acknowledgement request (the purchase token), under the release build's name. */
package h2;

public class a_2 {
    public String a;
}
