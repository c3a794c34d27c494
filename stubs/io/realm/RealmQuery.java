// Stands for io.realm.RealmQuery: conditions on one stored class, by field name or dotted link path.
package io.realm;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private Predicate<Object> condition = row -> true;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Unlike Realm, which throws IllegalStateException when a condition is added on a closed Realm
     * or from another thread, this stub adds the condition without checking either.
     */
    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field[] path = Realm.path(clazz, fieldName);
        Predicate<Object> previous = condition;
        condition = row -> previous.test(row) && test.test(Realm.valueOf(row, path));
        return this;
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, field -> Objects.equals(field, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, field -> !Objects.equals(field, value));
    }

    /** '*' stands for any run of characters and '?' for one; case-sensitive. */
    public RealmQuery<E> like(String fieldName, String value) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        Pattern pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
        return add(fieldName, field -> field != null && pattern.matcher((String) field).matches());
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, field -> field != null && ((Date) field).before(value));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, condition, null);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
