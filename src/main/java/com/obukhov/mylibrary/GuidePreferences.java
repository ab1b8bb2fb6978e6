/*
 * Keeps the viewed file name, guide title and chapter anchor as strings in the app's private
 * preferences file "guide". The contents screen writes them and the article screen reads them, so
 * both share state through this file.
 */
package com.obukhov.mylibrary;

import android.content.Context;
import android.content.SharedPreferences;

// The stored choice: the viewed file, its title and the chapter's anchor. Never stored reads as "".
public class GuidePreferences {
    private final SharedPreferences preferences;

    public GuidePreferences(Context context) {
        preferences = context.getSharedPreferences("guide", Context.MODE_PRIVATE);
    }

    public String RestoreNameViewedFile() { return restore("viewed_file"); }

    public void SaveNameViewedFile(String name) { save("viewed_file", name); }

    public String RestoreTitleGuide() { return restore("viewed_title"); }

    public void SaveTitleGuide(String title) { save("viewed_title", title); }

    public String RestoreChapter() { return restore("chapter"); }

    public void SaveChapter(String anchor) { save("chapter", anchor); }

    /**
     * A key never saved reads as "", which the article screen takes as no anchor.
     */
    private String restore(String key) { return preferences.getString(key, ""); }

    /**
     * apply() writes to disk in the background, but a later read through the same preferences
     * already sees the new value.
     */
    private void save(String key, String value) { preferences.edit().putString(key, value).apply(); }
}
