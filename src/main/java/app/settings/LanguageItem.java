package app.settings;

import app.language.Language;

/**
 * Intermediate Model for each language item
 */
class LanguageItem {

    private final Language language;
    /**
     * Set only in the constructor. No method shown here changes it.
     */
    private boolean selected;

    /**
     * Constructor
     * @param language Language
     * @param selected boolean
     */
    LanguageItem(Language language, boolean selected) {
        this.language = language;
        this.selected = selected;
    }

    /**
     * getLanguage
     * @return Language
     */
    public Language getLanguage() {
        return language;
    }

    /**
     * getLabel
     * @return String
     */
    public String getLabel() {
        // The label always comes from the wrapped Language.
        return language.getLabel();
    }

    /**
     * isSelected
     * @return boolean
     */
    public boolean isSelected() {
        return selected;
    }
}
