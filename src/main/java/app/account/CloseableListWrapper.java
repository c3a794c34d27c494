/*
 * Presents a RealmResults as a raw java.util.List while keeping the Realm it came from, so one
 * close call releases that Realm. Every list operation forwards to the results; the single-element
 * add and set paths first cast to RealmObject. Callers read through the list first and call close
 * last, since close shuts the Realm the results belong to.
 */
package app.account;

import io.realm.RealmObject;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class CloseableListWrapper implements CloseableList {

    /**
     * Owned by this wrapper once passed in: close closes it, and nothing else here uses it.
     */
    private final Realm source;
    private final RealmResults results;

    public CloseableListWrapper(Realm source, RealmResults results) {
        this.source = source;
        this.results = results;
    }

    @Override
    public void close() {
        // Closes only the Realm; the results reference is kept and not cleared here.
        source.close();
    }

    public int size() {
        return results.size();
    }

    public RealmObject get(int index) {
        return (RealmObject) results.get(index);
    }

    public RealmObject remove(int index) {
        return (RealmObject) results.remove(index);
    }

    public boolean addItem(RealmObject object) {
        return results.add(object);
    }

    public void addAt(int index, RealmObject object) {
        results.add(index, object);
    }

    public RealmObject setItem(int index, RealmObject element) {
        return (RealmObject) results.set(index, element);
    }

    public boolean addAll(int index, Collection collection) {
        return results.addAll(index, collection);
    }

    public void clear() {
        results.clear();
    }

    public boolean contains(Object object) {
        return results.contains(object);
    }

    public boolean containsAll(Collection collection) {
        return results.containsAll(collection);
    }

    public int indexOf(Object object) {
        return results.indexOf(object);
    }

    public boolean isEmpty() {
        return results.isEmpty();
    }

    public Iterator iterator() {
        return results.iterator();
    }

    public int lastIndexOf(Object object) {
        return results.lastIndexOf(object);
    }

    public ListIterator listIterator() {
        return results.listIterator();
    }

    public ListIterator listIterator(int i) {
        return results.listIterator(i);
    }

    public boolean remove(Object object) {
        return results.remove(object);
    }

    public boolean removeAll(Collection collection) {
        return results.removeAll(collection);
    }

    public boolean retainAll(Collection collection) {
        return results.retainAll(collection);
    }

    public List subList(int start, int end) {
        return results.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return results.toArray();
    }

    public Object[] toArray(Object[] array) {
        return results.toArray(array);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean add(Object o) {
        // The raw List signature takes Object, so the cast happens here; a non-RealmObject
        // argument throws ClassCastException before the results are touched.
        return addItem((RealmObject) o);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void add(int i, Object o) {
        addAt(i, (RealmObject) o);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean addAll(Collection collection) {
        // Unlike add, this passes the collection straight to the results without casting its
        // elements to RealmObject.
        return results.addAll(collection);
    }

    @Override
    public Object set(int i, Object o) {
        // Casts and delegates to setItem, returning whatever element the results report as
        // replaced.
        return setItem(i, (RealmObject) o);
    }
}
