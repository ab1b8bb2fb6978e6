/*
 * Shows one HTML guide from the app assets, opened at the chapter anchor held in GuidePreferences.
 * The page loads in onResume and not in onCreate, so finishing the contents screen, which stored a
 * new anchor, brings back this screen already showing that chapter. The only menu item starts the
 * contents activity that the subclass names.
 */
package com.obukhov.mylibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

// Shows the guide that getLoadHtml() names, from the assets, at the stored chapter.
public abstract class FastViewArticleWithBuyGuidesBaseActivity extends AppCompatActivity {
    protected GuidePreferences sPref;
    private WebView webView;

    public abstract String getLoadHtml();

    public abstract String getActivityTitle();

    /**
     * The activity started by the menu item, normally the contents screen.
     */
    public abstract Class getCalledListViewGuidActivityClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sPref = new GuidePreferences(this);
        setContentView(R.layout.activity_article);
        webView = findViewById(R.id.webView);
    }

    // Loads here, so a return from the contents shows what they stored.
    @Override
    protected void onResume() {
        super.onResume();
        setTitle(getActivityTitle());
        String chapter = sPref.RestoreChapter();
        webView.loadUrl("file:///android_asset/" + getLoadHtml() + ".html" + (chapter.length() == 0 ? "" : "#" + chapter));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Оглавление").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item starts the contents, as only one item is added.
        startActivity(new Intent(this, getCalledListViewGuidActivityClass()));
        return true;
    }
}
