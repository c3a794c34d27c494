/*
 * Two failure kinds, each exposing its constant name in lowercase, locale-independently.
 */
package app.loginrequest;

import java.util.Locale;

public enum FailureKind {
    HACK,
    MISTAKE;

    public String getLowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
