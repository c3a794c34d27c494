/*
 * Shows the release notes as a pager of text pages from a string array, with a dot indicator that
 * follows the current page. A preference flag, written as soon as the screen is created, makes
 * shouldShowWhatsNew false from then on. The toolbar's close icon and the back key both go through
 * onBackPressed.
 */
package com.auth0.guardian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.binding.ActivityWhatsNewBinding;
import preference.Preferences;

/**
 * Shows what changed, once. Closing it starts the splash again, which then goes on where it would
 * have gone.
 */
public class WhatsNewActivity extends BaseGuardianActivity {

    private static final String PREFS_WHATS_NEW_SHOWN = "PREFS_WHATS_NEW_SHOWN";

    /**
     * A missing flag reads as false, so this is true on a fresh install and stays true until
     * onCreate stores the flag.
     */
    public static boolean shouldShowWhatsNew(Context context) {
        return !Preferences.get(context).getBoolean(PREFS_WHATS_NEW_SHOWN, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is stored first, so the screen counts as shown even if the user leaves it at
        // once.
        Preferences.get(this).edit().putBoolean(PREFS_WHATS_NEW_SHOWN, true).apply();
        ActivityWhatsNewBinding binding = ActivityWhatsNewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.ic_cancel_24dp);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final String[] pages = getResources().getStringArray(R.array.whats_new_pages);
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // right match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(WhatsNewActivity.this);
                page.setText(pages[position]);
                // Padding is in raw pixels, not density-independent units.
                page.setPadding(48, 48, 48, 48);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view that instantiateItem added for this position once the pager no
                // longer keeps it.
                container.removeView((View) object);
            }
        });
        // Must come after setAdapter: the indicator reads the adapter's page count, and the pager
        // has no adapter before that.
        binding.pagerIndicator.setViewPager(binding.viewPager);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to an earlier screen; the splash starts fresh and this activity
        // finishes.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
