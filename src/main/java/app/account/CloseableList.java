package app.account;

import java.util.List;

/**
 * Closeable wrapper around Realm data.
 */
public interface CloseableList extends List {
    /**
     * Closes the underlying source. Calling it when done is the caller's job.
     */
    void close();
}
