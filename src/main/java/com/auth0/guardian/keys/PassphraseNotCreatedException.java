package com.auth0.guardian.keys;

/**
 * When creating a passphrase failed we throw this exception
 */
public class PassphraseNotCreatedException extends Exception {
    /**
     * Stored as given; getPassphrase returns this same array reference, not a copy.
     */
    private final byte[] passphrase;

    public PassphraseNotCreatedException(final String detailMessage, byte[] passphrase) {
        super(detailMessage);
        this.passphrase = passphrase;
    }

    /**
     * @return the passphrase that failed to create.
     */
    public byte[] getPassphrase() {
        return passphrase;
    }
}
