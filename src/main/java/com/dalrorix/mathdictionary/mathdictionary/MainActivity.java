package com.dalrorix.mathdictionary.mathdictionary;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The start of the app: hosts the DictionaryFragment below a search field, switches its language
 * from the options menu and shows a tapped term in a Toast.
 */
public class MainActivity extends FragmentActivity implements FragmentListener {
    private DictionaryFragment dictionaryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // after a configuration change the fragment manager has already put the fragment back
        dictionaryFragment = (DictionaryFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (dictionaryFragment == null) {
            dictionaryFragment = new DictionaryFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, dictionaryFragment).commit();
        }
        dictionaryFragment.setOnFragmentListener(this);

        EditText searchField = findViewById(R.id.searchField);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // every entry is stored as "\t<term>\t" and filterValue matches it as stored
                dictionaryFragment.filterValue("\t" + s);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        dictionaryFragment.resetDataSource(DB.getData(item.getItemId()));
        return true;
    }

    @Override
    public void onItemClick(String value, int position) {
        Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
    }
}
