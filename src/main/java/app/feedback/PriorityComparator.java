/*
 * Orders parent categories by ascending priority: for priorities 3 and 5 it returns -2, so the
 * priority-3 category sorts first.
 */
package app.feedback;

import app.model.category.ParentCategory;

import java.util.Comparator;

public final class PriorityComparator implements Comparator<ParentCategory> {
    @Override
    public final int compare(ParentCategory o1, ParentCategory o2) {
        return o1.getPriority() - o2.getPriority();
    }
}
