/*
 * Orders DecayCandidate objects from highest to lowest priority through one shared, stateless
 * comparator instance.
 */
package app.util2;

import java.util.Comparator;

public final class DescendingPriorityComparator implements Comparator {
	public static final DescendingPriorityComparator INSTANCE;

	@Override
	public final int compare(Object firstCandidate, Object secondCandidate) {
		DecayCandidate first = (DecayCandidate) firstCandidate;
		// Second minus first is positive when the second ranks higher, e.g. 3 against 5 gives 2,
		// so 5 sorts first.
		return ((DecayCandidate) secondCandidate).priority - first.priority;
	}

	static {
		INSTANCE = new DescendingPriorityComparator();
	}
}
