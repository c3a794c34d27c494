package app.account;

// Closeable wrapper around Realm data.
public interface AccountList extends CloseableList {
}
