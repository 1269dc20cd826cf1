/*
 * Hosts the home screen in R.id.container and routes menu choices. Home, More Apps and Disclaimer
 * swap the fragment in that container, and Favourites starts its own activity. A submitted search
 * query starts AllCategoryActivity with the query in the search extra. Fragments are always
 * replaced, never added, so only one sits in the container at a time.
 */
package com.BelleLio.Test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.BelleLio.Test.Fragment.DisClaimerFragment;
import com.BelleLio.Test.Fragment.MainFragment;
import com.BelleLio.Test.Fragment.MoreAppFragment;

/**
 * The start: holds the home screen, and its menu reaches favourites, more apps, the disclaimer
 * and the search.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On re-creation the fragment manager restores the earlier fragment by itself. Committing
        // a new MainFragment here would replace whatever screen the user had open.
        if (savedInstanceState == null) {
            showFragment(new MainFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment is in the container. The transaction is not put on the
        // back stack, so Back leaves the activity instead of returning to the previous fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent(MainActivity.this, AllCategoryActivity.class);
                intent.putExtra("search", query);
                startActivity(intent);
                // Returning true marks the submit as handled, so the SearchView takes no default
                // action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false on each keystroke leaves typing to the SearchView; only a submit
                // starts a search.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home:
                showFragment(new MainFragment());
                return true;
            case R.id.action_favourites:
                startActivity(new Intent(this, Favourites.class));
                return true;
            case R.id.action_more_apps:
                showFragment(new MoreAppFragment());
                return true;
            case R.id.action_disclaimer:
                showFragment(new DisClaimerFragment());
                return true;
        }
        // Ids not listed above are left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
