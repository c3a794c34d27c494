package passphrase;

/**
 * Makes the passphrase suggested on the create-passphrase screen.
 */
public interface PassphraseGenerator {

    String generate(int length);
}
