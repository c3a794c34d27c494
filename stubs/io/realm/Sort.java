// Stands for io.realm.Sort: the order of a sorted field.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
