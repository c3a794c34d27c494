package app.account;

// Closeable wrapper around Realm data.
public interface RecordList extends CloseableList {
}
