/*
 * Switches between a settings screen and a preview screen for the pixel text that SaveClass
 * builds. On the settings screen, TextWatchers push each edit of the text, foreground and
 * background fields into one shared SaveClass. The preview screen, sharing and copying all read
 * the coloured result from it. Each switch re-inflates the whole layout, so views and watchers are
 * looked up and attached again every time.
 */
package com.midaro.daniel;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import dani.tut.toolbar.R;

public class wordtosmyle extends ActionBarActivity {
    /**
     * The single SaveClass shared by both screens: the watchers write into it, and the preview,
     * share and copy read from it.
     */
    private SaveClass speicher;
    /**
     * Its parity picks the screen: even means settings, odd means preview.
     */
    private int page;
    private EditText EditEingabe;
    private EditText EditVor;
    private EditText EditHin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate starts on the settings screen with a new, empty SaveClass.
        page=0;
       speicher=new SaveClass();
        Creat();
    }

    // Odd page shows the preview, even page shows the settings
    private void Creat(){
        // page starts at 0, so the settings screen and its watchers fill speicher before the
        // preview ever calls getGesammt.
        if(page%2!=0){
            setContentView(R.layout.toolbar);
            Toolbar toolbar = findViewById(R.id.toolbar1);
            setSupportActionBar(toolbar);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                toolbar.setElevation(25);
            ActionBar actionBar = getSupportActionBar();
            // On the preview, the up arrow arrives as android.R.id.home, which
            // onOptionsItemSelected turns into a step back to settings.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Vorschau");
            TextView txtViewVorschau=findViewById(R.id.TextViewVorschau);
            txtViewVorschau.setText(speicher.getGesammt());
        }
        else
        {
            setContentView(R.layout.activity_toolbar);
            Toolbar toolbar = findViewById(R.id.toolbar1);
            setSupportActionBar(toolbar);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                toolbar.setElevation(25);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle("Einstellung");
             // The views are looked up again because setContentView replaced the previous layout;
             // the old EditTexts and their watchers are dropped with it.
             EditEingabe=findViewById(R.id.editTextEinstellungenEingabeText);
             EditVor=findViewById(R.id.editTextEinstellungenVordergrund);
             EditHin=findViewById(R.id.editTextEinstellungenHindergrund);
            Controler();
            actionBar.setDisplayShowCustomEnabled(false);
        }
    }

    private void Controler(){

        // Each watcher forwards only the finished text from afterTextChanged, so SaveClass
        // rebuilds its bitmap once per edit.
        TextWatcher changeEinganbe=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                speicher.setEingabeText(s.toString());
            }
        };
        TextWatcher changeHintergrund=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                speicher.setHintergrund(s.toString());
            }
        };
        TextWatcher changeVordergrund=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                speicher.setVordergrund(s.toString());
            }
        };
        // The watchers are attached before setText, so the stored values restored below also flow
        // through them into speicher.
        EditEingabe.addTextChangedListener(changeEinganbe);
        EditHin.addTextChangedListener(changeHintergrund);
        EditVor.addTextChangedListener(changeVordergrund);

       // EditEingabe is filled first so that EingabeText is set before the colour setters rebuild
       // all.
       EditEingabe.setText(speicher.EingabeText);
        EditHin.setText(speicher.Hintergrund);
       EditVor.setText(speicher.Vordergrund);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }
    private void ShareFunction(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Sends the coloured text as plain text through a system chooser, titled with
        // R.string.send_to.
        sendIntent.putExtra(Intent.EXTRA_TEXT, speicher.getGesammt());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
    }
    private void copy(){
        ClipboardManager clipboard= (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // Puts the same coloured text as getGesammt returns on the clipboard and confirms it with
        // a short toast.
        clipboard.setText(speicher.getGesammt());
        Toast.makeText(this,"Kopiert",Toast.LENGTH_SHORT).show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if(id== android.R.id.home){
            // home and Vorschau both only increment page, so each one flips between the two
            // screens, and Vorschau pressed on the preview also returns to settings.
            page++;
            Creat();
            return  true;
        }
        else if (id ==R.id.menu_item_share){
            ShareFunction();
            return  true;
        }
        else if(id== R.id.clippart){
            copy();
            return true;
        }
        else if(id== R.id.Anleitung) {
            // Shows only a short toast and stays on the current screen.
            Toast.makeText(this, "Folgt in Kuerze", Toast.LENGTH_SHORT).show();
            return  true;
        }
        else if(id== R.id.Vorschau) {
            page++;
            Creat();
            return  true;
        }

        // Ids not handled above go to the base class.
        return super.onOptionsItemSelected(item);
    }
}
