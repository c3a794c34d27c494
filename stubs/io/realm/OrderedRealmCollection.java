// Stands for io.realm.OrderedRealmCollection: an ordered, live view of stored objects.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    boolean isValid();
}
