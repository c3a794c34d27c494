package crypto.wrap;

public class KeyHolder implements s7.a_2 {

    private final v7.a_2 delegate;


    public KeyHolder(Boolean bool) {
        // The delegate is built once from the given flag here and is never reassigned.
        this.delegate = new v7.a_2(bool);
    }
}
