/*
 * Sets up a guide screen for a single document on top of a shared base activity. It sets the
 * number of free chapters, fills the table of contents for the file currently being viewed, and
 * supplies the header text of the manual. fieldTableOfContents reads the viewed file key and title
 * from saved preferences. When no key is saved it falls back to a default and stores it, and it
 * registers chapter entries only when the key matches that default. When a navigation item is
 * selected, the search view is collapsed and the drawer closed before the base class handles the
 * selection.
 */
package com.elrilix.guidefisher;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obukhov.mylibrary.FastListViewGuideWithBuyGuidesBaseActivity;

@SuppressWarnings("unused")
public class FastGuideActivity extends FastListViewGuideWithBuyGuidesBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The free chapter count is assigned before super.onCreate, so the value is already set
        // while the base class runs its creation steps. Setting it after the call would leave the
        // field at its previous value during that phase.
        freeChaptersInDokument = 7;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void fieldTableOfContents(){

        // The saved file key and title are read first. An empty key means nothing has been stored
        // yet, and it sends control into the default branch below.
        viewed_file = RestoreNameViewedFile();
        viewed_title = sPref.RestoreTitleGuide();
        if (viewed_file.length() == 0){
            // The default key and title are saved at once, so the next call restores them instead
            // of taking this branch again. The title is applied here because the restored one was
            // empty.
            viewed_file = "pot_fish_858";
            viewed_title = "ПОТ при вылове";
            SaveNameViewedFile(viewed_file);
            SaveTitleGuide(viewed_title);
            setTitle(viewed_title);
        }

        // Entries are added only when the key matches. For any other saved key, no entries are
        // added here. Each call passes the heading to display, the value 0, the anchor name inside
        // the document and the file key.
        if (viewed_file.equals("pot_fish_858")) {
            setTitle(viewed_title);

            addTitleArray("I. Общие положения", 0, "sub_11000", "pot_fish_858"); // 1
            addTitleArray("II. Общие требования охраны труда, предъявляемые к выполнению работ (осуществлению производственных процессов)", 0, "sub_12000", "pot_fish_858"); // 2
            addTitleArray("III. Требования охраны труда при лове рыбы промысловыми судами кормового траления", 0, "sub_13000", "pot_fish_858"); // 3
            addTitleArray("IV. Требования охраны труда при лове рыбы промысловыми судами бортового траления", 0, "sub_14000", "pot_fish_858"); // 4
            addTitleArray("V. Требования охраны труда при лове рыбы близнецовым тралом", 0, "sub_15000", "pot_fish_858"); // 5
            addTitleArray("VI. Требования охраны труда при лове рыбы тралами по двубортной траловой схеме", 0, "sub_16000", "pot_fish_858"); // 6
            addTitleArray("VII. Требования охраны труда при лове рыбы снюрреводом", 0, "sub_17000", "pot_fish_858"); // 7
            addTitleArray("VIII. Требования охраны труда при плавном, в том числе дрифтерном, и ставном сетном лове рыбы", 0, "sub_18000", "pot_fish_858"); // 8
            addTitleArray("IX. Требования охраны труда при кошельковом лове рыбы", 0, "sub_19000", "pot_fish_858"); // 9
            addTitleArray("X. Требования охраны труда при лове рыбы закидным неводом", 0, "sub_11100", "pot_fish_858"); // 10
            addTitleArray("XI. Требования охраны труда при лове рыбы ставным неводом", 0, "sub_11110", "pot_fish_858"); // 11
            addTitleArray("XII. Требования охраны труда при лове рыбы крючковыми снастями", 0, "sub_11200", "pot_fish_858"); // 12
            addTitleArray("XIII. Требования охраны труда при лове рыбы на электросвет рыбонасосами, бортовыми и конусными подхватами", 0, "sub_11300", "pot_fish_858"); // 13
            addTitleArray("XIV. Требования охраны труда при лове рыбы в пресных водоемах тралами с применением электрифицированных подбор", 0, "sub_11400", "pot_fish_858"); // 14
            addTitleArray("XV. Требования охраны труда при лове рыбы в спускных и неспускных водоемах и выгрузке рыбы из садков", 0, "sub_11500", "pot_fish_858"); // 15
            addTitleArray("XVI. Требования охраны труда при подледном лове рыбы", 0, "sub_11600", "pot_fish_858"); // 16
            addTitleArray("XVII. Требования охраны труда при ведении промысла краба крабовыми ловушками", 0, "sub_11700", "pot_fish_858"); // 17
            addTitleArray("XVIII. Требования охраны труда при проведении добычи водорослей и беспозвоночных", 0, "sub_11800", "pot_fish_858"); // 18
            addTitleArray("XIX. Требования охраны труда при ведении промысла водных млекопитающих", 0, "sub_11900", "pot_fish_858"); // 19
            addTitleArray("XX. Требования охраны труда при выполнении работ по приему (сдаче) объектов промысла на плавучих рыбоприемных пунктах (плашкоутах)", 0, "sub_12010", "pot_fish_858"); // 20
            addTitleArray("XXI. Требования охраны труда при выполнении работ по очистке тоней", 0, "sub_12100", "pot_fish_858"); // 21
            addTitleArray("XXII. Общие требования охраны труда, предъявляемые к процессам переработки водных биоресурсов и производства продукции из водных биоресурсов", 0, "sub_12200", "pot_fish_858"); // 22
            addTitleArray("XXIII. Требования охраны труда при проведении сортировки и ручной разделки водных биоресурсов", 0, "sub_12300", "pot_fish_858"); // 23
            addTitleArray("XXIV. Требования охраны труда при проведении мойки, первичной обработки и посола водных биоресурсов", 0, "sub_12400", "pot_fish_858"); // 24
            addTitleArray("XXV. Требования охраны труда при обработке водных биоресурсов холодом", 0, "sub_12500", "pot_fish_858"); // 25
            addTitleArray("XXVI. Требования охраны труда при производстве пресервов и консервов из водных биоресурсов", 0, "sub_12600", "pot_fish_858"); // 26
            addTitleArray("XXVII. Требования охраны труда при производстве полуфабрикатов и кулинарных изделий из водных биоресурсов", 0, "sub_12700", "pot_fish_858"); // 27
            addTitleArray("XXVIII. Требования охраны труда при производстве копченой рыбной и другой продукции из водных биоресурсов", 0, "sub_12800", "pot_fish_858"); // 28
            addTitleArray("XXIX. Требования охраны труда при производстве рыбьего жира и кормовой рыбной муки", 0, "sub_12900", "pot_fish_858"); // 29
            // The trailing counters number the 29 sections in order, and the four appendix entries
            // restart their count at 1.
            addTitleArray("Приложение N 1", 0, "sub_10000", "pot_fish_858"); //  1
            addTitleArray("Приложение N 2", 0, "sub_2000", "pot_fish_858"); //  2
            addTitleArray("Приложение N 3", 0, "sub_3000", "pot_fish_858"); //  3
            addTitleArray("Приложение N 4", 0, "sub_4000", "pot_fish_858"); //  4
        }

        if (viewed_file.equals("poteu328XXXXXXX")) {
        }
    }
	
    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // The search view is collapsed and the drawer closed before the base handler runs. Any
        // exception from these steps is caught, so the base handler is still reached.
        try {
            searchView.onActionViewCollapsed();
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
        } catch(Exception e){
        }
            // The base handler's return value is discarded, and this method always reports false.
            super.onNavigationItemSelected(item);
        return false;
    }

    @Override
    public String GetManualText() {
        // The document's title block comes first, then a blank line separates it from the shared
        // text returned by baseManualText.
        String txt = "";
        txt  = txt
                + "Правила по охране труда\n"
                + "при добыче (вылове), переработке водных биоресурсов и производстве отдельных видов продукции из водных биоресурсов\n"
                + "утвержденные Приказом Министерства труда и социальной защиты РФ\n"
                + "от 4 декабря 2020 г. N 858н" + "\n";
        txt = txt+ "\n";
        txt = txt+ baseManualText();
        return txt;
    }

}
