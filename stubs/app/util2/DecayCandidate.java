/* Stand-in for the SDK's candidate that DescendingPriorityComparator orders by priority. */
package app.util2;

public final class DecayCandidate {
    public final int priority;

    public DecayCandidate(int priority) {
        this.priority = priority;
    }
}
