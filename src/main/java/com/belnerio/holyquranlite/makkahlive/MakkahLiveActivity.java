/*
 * Screen showing the makkah_live layout with a share action in its options menu. The share item
 * builds a text from a string resource plus the app's store link and a hashtag, and hands it to
 * Util.share. Other menu items go to the base class.
 */
package com.belnerio.holyquranlite.makkahlive;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.util.Util;

public class MakkahLiveActivity extends BaseActivity {

    private static final int RECOVERY_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and title are set before super.onCreate and setContentView, so they are in
        // place when the base class and the layout are set up.
        setTheme();
        title= getString(R.string.makkah_live);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makkah_live);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_makkah,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_share:
                String body=getString(R.string.watch_makkah_live_with_ojeebu);
                body+="\nhttps://play.google.com/store/apps/details?id=com.belnerio.holyquranlite";
                body+=" #ojeebu";
                Util.share(getString(R.string.makkah_live), body, this);

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the share item as handled.
        return true;
    }
}
