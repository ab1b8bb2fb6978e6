/*
 * Shows a searchable table of contents for a guide and hands the chosen chapter to the article
 * screen through GuidePreferences. In onCreate the subclass's fieldTableOfContents() fills the
 * full chapter list through addTitleArray, and only then is the adapter built, from a copy of that
 * list. A tap either asks to buy a paid chapter or stores the chapter's file and anchor and
 * finishes, so the screen below, on resume, loads that anchor. The search field refilters the
 * adapter from the untouched full list. The drawer shows the manual dialog for item MANUAL and
 * calls buy() for any other item.
 */
package com.obukhov.mylibrary;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import billing.StoreBilling;

// The contents that fieldTableOfContents() fills, with a search and a drawer (manual, purchase).
public abstract class FastListViewGuideWithBuyGuidesBaseActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {
    /**
     * Item id for the manual entry; the purchase entry is added without an id, so it gets 0 and
     * falls into the else branch of onNavigationItemSelected.
     */
    private static final int MANUAL = 1;

    protected String viewed_file;
    protected String viewed_title;
    /**
     * The paid mark is fixed when an entry is added, so a subclass must set this before
     * fieldTableOfContents() runs.
     */
    protected int freeChaptersInDokument = 3;
    protected SearchView searchView;
    protected GuidePreferences sPref;
    /**
     * Full list, never filtered; the search filters only the adapter, whose list is a separate
     * copy.
     */
    private final List<Chapter> chapters = new ArrayList<>();
    private ArrayAdapter<Chapter> adapter;

    /**
     * The adapter shows toString(), which is the text with indent and paid mark. Records compare
     * by all three fields, so indexOf in open() finds the first equal entry.
     */
    private record Chapter(String text, String anchor, String file) {
        @Override
        public String toString() {
            return text;
        }
    }

    public abstract void fieldTableOfContents();

    public abstract String GetManualText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sPref = new GuidePreferences(this);
        setContentView(R.layout.activity_list_guide);
        NavigationView navigation = findViewById(R.id.nav_view);
        navigation.getMenu().add(0, MANUAL, 0, "Справка");
        navigation.getMenu().add("Купить");
        navigation.setNavigationItemSelectedListener(this);
        // Must run before the adapter is built, which copies the list as it stands at that moment.
        fieldTableOfContents();
        // A copy, because adapter.clear() in the search would otherwise empty chapters too.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(chapters));
        ListView list = findViewById(R.id.listView);
        list.setAdapter(adapter);
        // Takes the item from the possibly filtered adapter, so the chapter is right even when the
        // position differs from its place in the full list.
        list.setOnItemClickListener((parent, view, position, id) -> open(adapter.getItem(position)));
    }

    // The entry is indented by its level and, while it is paid, marked.
    public void addTitleArray(String title, int level, String anchor, String file) {
        // Level 2 puts eight spaces before the title, e.g. "        II.".
        for (int i = 0; i < level; i++) title = "    " + title;
        // chapters.size() before the add is the new entry's index: with 3 free, the entries at 0
        // to 2 stay plain and the one at 3 gets the mark.
        chapters.add(new Chapter(isPaid(chapters.size()) ? title + " [платно]" : title, anchor, file));
    }

    // Chapters from freeChaptersInDokument on (counted from 0) are paid until the guide is bought.
    private boolean isPaid(int index) {
        // Example: index 3 with freeChaptersInDokument 3 is paid while isBought() is false; once
        // it is true no index is paid.
        return index >= freeChaptersInDokument && !StoreBilling.isBought();
    }

    private void open(Chapter chapter) {
        // Paid state is checked again at the tap, by the entry's place in the full list.
        if (isPaid(chapters.indexOf(chapter))) {
            buy();
            return;
        }
        SaveNameViewedFile(chapter.file());
        sPref.SaveChapter(chapter.anchor());
        // The article screen reads the stored anchor in its onResume, which runs after this
        // finish.
        finish();
    }

    private void buy() {
        // The toast shows only when buy() reports no purchase.
        if (!StoreBilling.buy()) Toast.makeText(this, "Глава доступна после покупки", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == MANUAL)
            new AlertDialog.Builder(this).setMessage(GetManualText()).setPositiveButton(android.R.string.ok, null).show();
        else
            buy();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A new SearchView each time the menu is built; the field keeps the last one.
        searchView = new SearchView(this);
        searchView.setOnQueryTextListener(this);
        menu.add("Поиск").setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // An empty query keeps every entry, as contains("") is true; both sides are lowercased, so
        // case doesn't matter.
        adapter.clear();
        for (Chapter chapter : chapters)
            if (chapter.text().toLowerCase().contains(query.toLowerCase())) adapter.add(chapter);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to SearchView's own handling.
        return false;
    }

    /**
     * Common text for subclasses to add to their manual.
     */
    public String baseManualText() {
        return "Глава открывается касанием, поиск — в заголовке. Бесплатны первые " + freeChaptersInDokument + " глав.";
    }

    /**
     * sPref exists only after onCreate, so these helpers need it to have run.
     */
    public String RestoreNameViewedFile() { return sPref.RestoreNameViewedFile(); }

    public void SaveNameViewedFile(String name) { sPref.SaveNameViewedFile(name); }

    public void SaveTitleGuide(String title) { sPref.SaveTitleGuide(title); }
}
