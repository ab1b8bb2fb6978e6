/*
 * Tells the inherited article screen which page to load and which title to show, taking both from
 * values restored through sPref and falling back to fixed defaults when they are empty.
 */
package com.elrilix.guidefisher;

import android.os.Bundle;

import com.obukhov.mylibrary.FastViewArticleWithBuyGuidesBaseActivity;

public class MainActivity extends FastViewArticleWithBuyGuidesBaseActivity {
    private String viewed_file;
    private String viewed_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getLoadHtml() {
        viewed_file=sPref.RestoreNameViewedFile();
        // An empty restored name sends the screen to the default page instead.
        if (viewed_file.length()==0)
            viewed_file = "pot_fish_858"; // name file
        return viewed_file;
    }

    @Override
    public String getActivityTitle() {
        viewed_title=sPref.RestoreTitleGuide();
        // An empty restored title is replaced by the default guide title.
        if (viewed_title.length()==0)
            viewed_title = "ПОТ при вылове"; // name guide
        return viewed_title;
    }

    @Override
    public Class getCalledListViewGuidActivityClass() {
        // Names the activity that the base class opens for the guide list.
        return FastGuideActivity.class;
    }
}
