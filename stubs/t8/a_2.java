/* Stand-in for the realtime database's snapshot: the value read at a node, reached as a.r.getValue(). */
package t8;

public final class a_2 {
    public final Node a;

    public a_2(Object value) {
        this.a = new Node(new Value(value));
    }

    public static final class Node {
        public final Value r;

        Node(Value r) {
            this.r = r;
        }
    }

    public static final class Value {
        private final Object value;

        Value(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
