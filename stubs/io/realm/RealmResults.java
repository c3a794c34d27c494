// Stands for io.realm.RealmResults: the live result of a query; it reads the store again after each change.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final Realm realm;
    private final Class<E> clazz;
    private final Predicate<Object> condition;
    private final Comparator<Object> order;
    private List<E> rows;
    private long seen;

    RealmResults(Realm realm, Class<E> clazz, Predicate<Object> condition, Comparator<Object> order) {
        this.realm = realm;
        this.clazz = clazz;
        this.condition = condition;
        this.order = order;
    }

    @SuppressWarnings("unchecked")
    private List<E> rows() {
        long version = realm.store.version.get();
        if (rows == null || seen != version) {
            List<E> found = new ArrayList<>();
            for (RealmObject row : realm.rows().getOrDefault(clazz.getName(), Collections.emptyList())) {
                if (condition.test(row)) {
                    found.add((E) row);
                }
            }
            if (order != null) {
                found.sort(order);
            }
            rows = found;
            seen = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        return rows().get(0);
    }

    public boolean deleteAllFromRealm() {
        List<E> doomed = new ArrayList<>(rows());
        for (E row : doomed) {
            ((RealmObject) row).deleteFromRealm();
        }
        return !doomed.isEmpty();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    /** Sorts on the fields in turn (nulls first when ascending); ties keep their stored order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<Object> sorted = null;
        // Arrays of different lengths are not checked here, where Realm throws
        // IllegalArgumentException: a shorter sortOrders fails with ArrayIndexOutOfBoundsException
        // and extra orders are ignored.
        for (int i = 0; i < fieldNames.length; i++) {
            Field[] path = Realm.path(clazz, fieldNames[i]);
            Comparator<Object> next = Comparator.comparing(row -> (Comparable) Realm.valueOf(row, path),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            next = sortOrders[i] == Sort.DESCENDING ? next.reversed() : next;
            sorted = sorted == null ? next : sorted.thenComparing(next);
        }
        return new RealmResults<>(realm, clazz, condition, sorted);
    }

    @Override
    public boolean isValid() {
        return !realm.closed;
    }

    /** The listener is called on this thread's looper after each commit to the store. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // A null listener is accepted and a repeat is registered again in this stub; Realm throws
        // IllegalArgumentException for null and ignores a repeat.
        realm.store.listeners.add(new Realm.Listener(this, listener, new Handler(Looper.myLooper())));
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.store.listeners.removeIf(registered -> registered.results() == this && registered.listener() == listener);
    }
}
