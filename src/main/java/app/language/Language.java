package app.language;

/**
 * The languages the app is translated into. A code is a language, or a language and a country
 * joined by "_".
 */
public enum Language {
    EN("en", "English"),
    FR_CA("fr_CA", "Français (Canada)");

    private final String code;
    private final String label;

    Language(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
