// Stands for io.realm.Realm (Realm Java): a store of model objects, one file per configured name,
// written at each commit (sealed with AES-GCM under the configuration's key) and shared in memory.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmFileException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Realm implements Closeable {

    private static File filesDir;
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "realm-async");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmConfiguration configuration;
    final Store store;
    private boolean inTransaction;
    boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static void init(Context context) {
        filesDir = context.getFilesDir();
    }

    static File filesDir() {
        if (filesDir == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return filesDir;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Store store;
        synchronized (STORES) {
            store = STORES.computeIfAbsent(configuration.getPath(), path -> new Store(new File(path)));
        }
        store.open(configuration.getEncryptionKey());
        // Makes a new instance on every call, unlike Realm, which hands back this thread's cached
        // instance and counts references until the last close.
        return new Realm(configuration, store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** The rows this instance sees: those of its own write transaction, else the last commit's. */
    Map<String, List<RealmObject>> rows() {
        // Nothing checks the calling thread, so any thread may use this instance, unlike Realm,
        // which throws IllegalStateException when an instance is used from a thread other than the
        // one that opened it.
        return inTransaction ? store.work : store.tables;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        ArrayList<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(object);
        }
        // Java serialization copies whatever it is given, unmanaged objects included, unlike
        // Realm, which throws IllegalArgumentException for objects that are not valid managed
        // ones.
        return (List<E>) deserialize(serialize(list));
    }

    public void beginTransaction() {
        // The lock is reentrant, so a second beginTransaction on the same thread goes ahead
        // without complaint, unlike Realm, which throws IllegalStateException when a write
        // transaction is already open.
        store.lock.lock();
        store.work = store.attach(deserialize(store.committed));
        store.version.incrementAndGet();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            store.commit();
        } finally {
            endTransaction();
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        endTransaction();
    }

    private void endTransaction() {
        store.work = null;
        store.version.incrementAndGet();
        inTransaction = false;
        store.lock.unlock();
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Inserts the object, or updates the row with its primary key; linked objects likewise. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        try {
            // Nothing checks for a primary key here: an object of a class with no @PrimaryKey
            // field is inserted as a new row, unlike Realm, which throws IllegalArgumentException
            // for such a class.
            return (E) store.upsert((RealmObject) object, new IdentityHashMap<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    public String getPath() {
        return configuration.getPath();
    }

    @Override
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        store.listeners.removeIf(listener -> listener.results().realm == this);
    }

    /** Runs the transaction on a worker with its own instance; the callbacks come on this thread's looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
            Transaction.OnError onError) {
        // Returns nothing that could cancel the transaction, unlike Realm, whose
        // executeTransactionAsync returns a RealmAsyncTask.
        Handler caller = new Handler(Looper.myLooper());
        ASYNC.execute(() -> {
            Throwable failure = null;
            try (Realm realm = getInstance(configuration)) {
                realm.beginTransaction();
                transaction.execute(realm);
                realm.commitTransaction();
            } catch (Throwable e) {
                failure = e;
            }
            Throwable error = failure;
            caller.post(() -> {
                if (error == null) {
                    onSuccess.onSuccess();
                } else {
                    onError.onError(error);
                }
            });
        });
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** The fields along a dotted link path such as "account.id", checked against the classes. */
    static Field[] path(Class<?> type, String path) {
        String[] names = path.split("\\.");
        Field[] fields = new Field[names.length];
        for (int i = 0; i < names.length; i++) {
            try {
                fields[i] = type.getDeclaredField(names[i]);
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' not found in class '" + type.getSimpleName() + "'.");
            }
            fields[i].setAccessible(true);
            type = fields[i].getType();
        }
        return fields;
    }

    static Object valueOf(Object row, Field[] path) {
        try {
            for (int i = 0; i < path.length && row != null; i++) {
                row = path[i].get(row);
            }
            return row;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] serialize(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static Object deserialize(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    record Listener(RealmResults<?> results, RealmChangeListener listener, Handler handler) {
    }

    /** One store file: its last committed rows, the open write transaction's rows, its listeners. */
    static final class Store {
        private static final SecureRandom RANDOM = new SecureRandom();

        final File file;
        final ReentrantLock lock = new ReentrantLock();
        final AtomicLong version = new AtomicLong();
        final List<Listener> listeners = new CopyOnWriteArrayList<>();
        private byte[] key;
        private long stamp;
        volatile byte[] committed;
        volatile Map<String, List<RealmObject>> tables;
        Map<String, List<RealmObject>> work;

        Store(File file) {
            this.file = file;
        }

        /** Reads the file unless it is the one read or written last; only its own key opens it. */
        synchronized void open(byte[] key) {
            try {
                if (!file.exists()) {
                    this.key = key;
                    save(serialize(new HashMap<String, List<RealmObject>>()));
                    return;
                }
                ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
                long fileStamp = in.getLong();
                boolean sealed = in.get() == 1;
                if (sealed != (key != null) || (tables != null && fileStamp == stamp && !Arrays.equals(this.key, key))) {
                    throw new GeneralSecurityException("The key does not match the file");
                }
                if (tables != null && fileStamp == stamp) {
                    return;
                }
                byte[] plain;
                if (sealed) {
                    byte[] iv = new byte[12];
                    in.get(iv);
                    plain = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(in.array(), in.position(), in.remaining());
                } else {
                    plain = Arrays.copyOfRange(in.array(), in.position(), in.limit());
                }
                tables = attach(deserialize(plain));
                committed = plain;
                this.key = key;
                stamp = fileStamp;
                version.incrementAndGet();
            } catch (Exception e) {
                throw new RealmFileException("Unable to open a realm at path '" + file + "'", e);
            }
        }

        /** Writes the rows to the file under a new stamp; they become the committed ones. */
        private void save(byte[] plain) throws GeneralSecurityException, IOException {
            long newStamp = RANDOM.nextLong();
            ByteBuffer out;
            // The file holds a stamp, a sealed flag and Java-serialized rows, not Realm's own file
            // format, so Realm itself cannot read it.
            if (key == null) {
                out = ByteBuffer.allocate(9 + plain.length).putLong(newStamp).put((byte) 0).put(plain);
            } else {
                byte[] iv = new byte[12];
                RANDOM.nextBytes(iv);
                byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain);
                out = ByteBuffer.allocate(21 + sealed.length).putLong(newStamp).put((byte) 1).put(iv).put(sealed);
            }
            Files.write(file.toPath(), out.array());
            stamp = newStamp;
            committed = plain;
            tables = attach(deserialize(plain));
            version.incrementAndGet();
        }

        private static Cipher cipher(int mode, byte[] key, byte[] iv) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Only the key's first 32 bytes are used, for AES-GCM, unlike Realm, which uses all 64
            // bytes of its encryption key.
            cipher.init(mode, new SecretKeySpec(key, 0, 32, "AES"), new GCMParameterSpec(128, iv));
            return cipher;
        }

        synchronized void commit() {
            try {
                save(serialize(work));
            } catch (GeneralSecurityException | IOException e) {
                throw new RealmFileException("Unable to write " + file, e);
            }
            for (Listener listener : listeners) {
                listener.handler().post(() -> listener.listener().onChange(listener.results()));
            }
        }

        @SuppressWarnings("unchecked")
        Map<String, List<RealmObject>> attach(Object data) {
            Map<String, List<RealmObject>> rows = (Map<String, List<RealmObject>>) data;
            for (List<RealmObject> table : rows.values()) {
                for (RealmObject row : table) {
                    row.store = this;
                }
            }
            return rows;
        }

        private static List<Field> fields(Class<?> type) {
            List<Field> fields = new ArrayList<>();
            for (Field field : type.getDeclaredFields()) {
                if (!field.isSynthetic() && (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        }

        RealmObject upsert(RealmObject object, Map<RealmObject, RealmObject> copied) throws ReflectiveOperationException {
            List<RealmObject> table = work.computeIfAbsent(object.getClass().getName(), name -> new ArrayList<>());
            if (table.stream().anyMatch(row -> row == object)) {
                return object;
            }
            RealmObject row = copied.get(object);
            if (row != null) {
                return row;
            }
            List<Field> fields = fields(object.getClass());
            for (Field field : fields) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    for (RealmObject candidate : table) {
                        if (Objects.equals(field.get(candidate), field.get(object))) {
                            row = candidate;
                        }
                    }
                }
            }
            if (row == null) {
                row = object.getClass().getDeclaredConstructor().newInstance();
                row.store = this;
                table.add(row);
            }
            copied.put(object, row);
            for (Field field : fields) {
                Object value = field.get(object);
                field.set(row, value instanceof RealmObject ? upsert((RealmObject) value, copied) : value);
            }
            version.incrementAndGet();
            return row;
        }

        /** Removes a row of the open write transaction, and every link to it. */
        void delete(RealmObject row) {
            List<RealmObject> table = work != null && lock.isHeldByCurrentThread() ? work.get(row.getClass().getName()) : null;
            if (table == null || !table.removeIf(candidate -> candidate == row)) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            try {
                for (List<RealmObject> rows : work.values()) {
                    for (RealmObject other : rows) {
                        for (Field field : fields(other.getClass())) {
                            if (field.get(other) == row) {
                                field.set(other, null);
                            }
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            version.incrementAndGet();
        }
    }
}
