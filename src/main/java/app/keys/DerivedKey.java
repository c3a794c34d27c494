package app.keys;

/**
 * Data class to hold a freshly generated key, and the associated salt
 **/
public class DerivedKey {

    //region Private fields

    private final byte[] key;
    private final byte[] salt;

    //endregion

    //region Constructor

    /**
     * Creates a new instance of the key and the salt used to make it
     * @param key the derived key
     * @param salt the salt used
     */
    public DerivedKey(byte[] key, byte[] salt) {
        // Both arrays are stored by reference, not copied, so later changes by the caller show
        // through the getters.
        this.key = key;
        this.salt = salt;
    }

    //endregion

    //region Public instance methods

    /**
     * Gets the derived key
     * @return the derived key
     */
    public byte[] getKey() { return key; }

    /**
     * Gets the salt used for the key
     * @return the salt used for the key
     */
    public byte[] getSalt() { return salt; }

    //endregion
    
}
