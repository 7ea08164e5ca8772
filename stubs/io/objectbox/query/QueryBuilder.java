// Stand-in for ObjectBox's QueryBuilder (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Builds a query from conditions on the stored values. Conditions are joined by AND unless or()
 * stands between two of them. A missing (null) value meets no condition but isNull.
 */
public class QueryBuilder<T> {
    public static final int DESCENDING = 1;
    public static final int CASE_SENSITIVE = 2;
    public static final int NULLS_LAST = 8;

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    interface Condition {
        boolean matches(Map<Integer, Object> row);
    }

    private final Box<T> box;
    private final List<Condition> conditions = new ArrayList<>();
    private Comparator<Map<Integer, Object>> order;
    private QueryFilter<T> filter;
    /** The operator that joins the last condition with the next one: 0 AND, 1 OR. */
    private int combine;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    private QueryBuilder<T> add(Condition condition) {
        if (combine == 1 && !conditions.isEmpty()) {
            Condition left = conditions.remove(conditions.size() - 1);
            Condition right = condition;
            condition = row -> left.matches(row) || right.matches(row);
        }
        combine = 0;
        conditions.add(condition);
        return this;
    }

    boolean matches(Map<Integer, Object> row) {
        for (Condition condition : conditions) if (!condition.matches(row)) return false;
        return true;
    }

    public QueryBuilder<T> and() {
        // Both and() and or() only set the flag here. ObjectBox throws IllegalStateException when
        // either is called with no condition before it or while another operator is still pending.
        // Here the last call wins, and an or() with no earlier condition leaves the next condition
        // joined by AND.
        combine = 0;
        return this;
    }

    public QueryBuilder<T> or() {
        // As with and(), a leading or() or a doubled operator only sets the flag here, where
        // ObjectBox throws IllegalStateException.
        combine = 1;
        return this;
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return add(row -> row.get(property.id) == null);
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return add(row -> row.get(property.id) != null);
    }

    private QueryBuilder<T> number(Property<T> property, java.util.function.LongPredicate test) {
        return add(row -> {
            Object value = row.get(property.id);
            return value != null && test.test(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
        });
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return number(property, v -> v == value);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1 : 0);
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return number(property, v -> v != value);
    }

    public QueryBuilder<T> notEqual(Property<T> property, boolean value) {
        return notEqual(property, value ? 1 : 0);
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return number(property, v -> v > value);
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, long value) {
        return number(property, v -> v >= value);
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return number(property, v -> v < value);
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, long value) {
        return number(property, v -> v <= value);
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        return number(property, v -> v >= value1 && v <= value2);
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return number(property, v -> {
            for (long value : values) if (v == value) return true;
            return false;
        });
    }

    public QueryBuilder<T> in(Property<T> property, int[] values) {
        return number(property, v -> {
            for (int value : values) if (v == value) return true;
            return false;
        });
    }

    private static boolean sameString(Object stored, String value, StringOrder order) {
        if (!(stored instanceof String) || value == null) return false;
        return order == StringOrder.CASE_SENSITIVE ? stored.equals(value) : ((String) stored).equalsIgnoreCase(value);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return add(row -> sameString(row.get(property.id), value, order));
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        return add(row -> row.get(property.id) instanceof String && !sameString(row.get(property.id), value, order));
    }

    public QueryBuilder<T> in(Property<T> property, String[] values, StringOrder order) {
        return add(row -> {
            for (String value : values) if (sameString(row.get(property.id), value, order)) return true;
            return false;
        });
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    /** Sorts by the property after any earlier order; flags DESCENDING, CASE_SENSITIVE, NULLS_LAST. */
    public QueryBuilder<T> order(Property<T> property, int flags) {
        Comparator<Map<Integer, Object>> next = (a, b) -> {
            Object x = a.get(property.id);
            Object y = b.get(property.id);
            if (x == null || y == null) {
                int nulls = x == null ? (y == null ? 0 : -1) : 1;
                return (flags & NULLS_LAST) != 0 ? -nulls : ((flags & DESCENDING) != 0 ? -nulls : nulls);
            }
            int result = compare(x, y, (flags & CASE_SENSITIVE) != 0);
            return (flags & DESCENDING) != 0 ? -result : result;
        };
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object x, Object y, boolean caseSensitive) {
        if (x instanceof String && !caseSensitive) return ((String) x).compareToIgnoreCase((String) y);
        if (x instanceof Number && y instanceof Number && !(x instanceof Double || x instanceof Float)) {
            return Long.compare(((Number) x).longValue(), ((Number) y).longValue());
        }
        if (x instanceof Number && y instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        return ((Comparable) x).compareTo(y);
    }

    /**
     * Conditions on the related entities: the builder returned takes them, and a row matches when
     * one of its related entities meets them all.
     */
    public <TARGET> QueryBuilder<TARGET> link(RelationInfo<T, TARGET> relationInfo) {
        BoxStore store = box.getStore();
        Box<TARGET> targetBox = store.boxFor(relationInfo.targetInfo.getEntityClass());
        QueryBuilder<TARGET> linked = new QueryBuilder<>(targetBox);
        int idOfSource = relationInfo.sourceInfo.getIdProperty().id;
        add(row -> {
            Map<Long, Map<Integer, Object>> targets = targetBox.internalRows();
            if (relationInfo.targetIdProperty != null) {
                Object targetId = row.get(relationInfo.targetIdProperty.id);
                Map<Integer, Object> target = targetId != null ? targets.get(((Number) targetId).longValue()) : null;
                return target != null && linked.matches(target);
            }
            long sourceId = ((Number) row.get(idOfSource)).longValue();
            for (long id : store.linkedIds(relationInfo, sourceId, relationInfo.isBacklink())) {
                Map<Integer, Object> target = targets.get(id);
                if (target != null && linked.matches(target)) return true;
            }
            return false;
        });
        return linked;
    }

    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        if (this.filter != null) throw new IllegalStateException("A filter was already set");
        this.filter = filter;
        return this;
    }

    public Query<T> build() {
        // ObjectBox's build() throws IllegalStateException on a builder returned by link() and
        // while an and() or or() is still pending, and it closes the builder once the query is
        // built. This build() copies the conditions, drops a pending or(), accepts link builders
        // and leaves the builder usable afterwards.
        return new Query<>(box, new ArrayList<>(conditions), order, filter);
    }
}
