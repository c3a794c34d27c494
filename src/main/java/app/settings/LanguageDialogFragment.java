/*
 * Shows a cancelable dialog listing every Language value as a radio row, with the row whose code
 * equals the stored current language checked. onCreate sets the style, onCreateView inflates the
 * layout and creates languageList and prefs, and onViewCreated then builds the list from both, so
 * that order must hold. A pick stores the chosen language code and applies the locale to the
 * activity. It then asks a hosting UserSettingsActivity to close settings and dismisses the
 * dialog.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.language.Language;

import com.auth0.guardian.R;
import com.auth0.guardian.ui.settings.UserSettingsActivity;

import java.util.ArrayList;
import java.util.List;

import settings.AppPreferences;

/**
 * Dialog fragment for selecting the language
 */
public class LanguageDialogFragment extends AppCompatDialogFragment {

    /**
     * Assigned in onCreateView and first read by setupList from onViewCreated, so it is null
     * before the view exists.
     */
    RecyclerView languageList;
    /**
     * Created in onCreateView; buildLanguageItems and onLanguageSelected both depend on it, so
     * neither may run before that callback.
     */
    private AppPreferences prefs;

    /**
     * buildLanguageItems
     * @return List
     */
    private List buildLanguageItems() {
        List languageItems = new ArrayList();

        Language[] languages = Language.values();

        // A stored value that is null, or that matches no language code, leaves every row
        // unchecked, because equals is called on the language's code.
        String currentLanguage = prefs.getCurrentLanguage();

        for (Language language : languages) {
            boolean selected = language.getCode().equals(currentLanguage);
            LanguageItem item = new LanguageItem(language, selected);

            languageItems.add(item);
        }

        return languageItems;
    }

    /**
     * setupList
     */
    private void setupList() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);

        languageList.setLayoutManager(layoutManager);

        // The item list is built once here; a selection does not rebuild it, since the dialog is
        // dismissed right after.
        LanguageAdapter adapter = new LanguageAdapter(this::onLanguageSelected, buildLanguageItems());
        languageList.setAdapter(adapter);
    }

    /**
     * onLanguageSelected
     * @param languageItem LanguageItem
     */

    private void onLanguageSelected(LanguageItem languageItem) {
        // The code is stored before applyLocale, which takes only the activity, so the new value
        // is already in the preferences when the locale is applied.
        prefs.setCurrentLanguage(languageItem.getLanguage().getCode());
        prefs.applyLocale(requireActivity());

        FragmentActivity activity = requireActivity();
        // Only a UserSettingsActivity host is told to close; any other host just sees the dialog
        // go away.
        if (activity instanceof UserSettingsActivity) {
            ((UserSettingsActivity) activity).closeSettingsActivity();
        }

        dismiss();
    }

    /**
     * Show dialog
     * @param prefs AppPreferences
     * @param fm FragmentManager
     */
    public static void show(AppPreferences prefs, FragmentManager fm) {
        // The prefs argument is not passed to the instance; the fragment creates its own in
        // onCreateView.
        LanguageDialogFragment fragment = new LanguageDialogFragment();
        // The tag names this dialog in the FragmentManager, so the same tag can later be used to
        // find it.
        fragment.show(fm, "LOCK_PROMPT_LANGUAGE");
    }

    /**
     * onViewCreated
     * @param view View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    /**
     * onCreate
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelable, so back or an outside tap closes it without changing the stored language.
        setCancelable(true);
        setStyle(STYLE_NORMAL, R.style.AppTheme_AppDialog);
    }

    /**
     * onCreateView
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs in a DialogFragment, so its window
        // background can be set here.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.color_card_bg);
        View view = inflater.inflate(R.layout.fragment_dialog_languages, container, false);

        languageList = view.findViewById(R.id.languagesRv);
        // Preferences are built from the fragment's context each time the view is created.
        prefs = new AppPreferences(requireContext());

        return view;
    }
}
