// Stand-in for ObjectBox's Query (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** A built query: the rows that meet the conditions, in order (by id unless ordered), then filtered as entities. */
public class Query<T> {
    private final Box<T> box;
    private final List<QueryBuilder.Condition> conditions;
    private final Comparator<Map<Integer, Object>> order;
    private final QueryFilter<T> filter;

    Query(Box<T> box, List<QueryBuilder.Condition> conditions, Comparator<Map<Integer, Object>> order, QueryFilter<T> filter) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
        this.filter = filter;
    }

    public List<T> find() {
        synchronized (box.getStore()) {
            List<Map<Integer, Object>> rows = new ArrayList<>();
            for (Map<Integer, Object> row : box.internalRows().values()) {
                boolean matches = true;
                for (QueryBuilder.Condition condition : conditions) {
                    if (!condition.matches(row)) {
                        matches = false;
                        break;
                    }
                }
                if (matches) rows.add(row);
            }
            if (order != null) rows.sort(order);
            List<T> entities = new ArrayList<>();
            for (Map<Integer, Object> row : rows) {
                T entity = box.internalRead(row);
                if (filter == null || filter.keep(entity)) entities.add(entity);
            }
            return entities;
        }
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The one entity found, or null; more than one is an error. */
    public T findUnique() {
        List<T> found = find();
        if (found.size() > 1) throw new IllegalStateException("Query does not have a unique result (" + found.size() + " found)");
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        if (filter != null) throw new IllegalStateException("count() can't be used with a filter");
        return find().size();
    }

    /** Removes what the query finds; returns how many. */
    public long remove() {
        synchronized (box.getStore()) {
            List<T> found = find();
            box.remove(found);
            return found.size();
        }
    }

    public void close() {
    }

    /** For ObjectBoxLiveData: runs the listener after each change of the query's box. */
    public void internalAddChangeListener(Runnable listener) {
        box.getStore().addChangeListener(box.getEntityClass(), listener);
    }

    public void internalRemoveChangeListener(Runnable listener) {
        box.getStore().removeChangeListener(box.getEntityClass(), listener);
    }
}
