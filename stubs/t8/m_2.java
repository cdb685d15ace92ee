/* Stand-in for the realtime database's value listener: e gets the node's value, c the error. */
package t8;

public interface m_2 {
    void e(a_2 snapshot);

    void c(b_2 error);
}
