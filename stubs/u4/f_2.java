/* Stand-in for the ad SDK's ad request (the ad service can't be had here); it carries nothing. */
package u4;

public class f_2 {
}
