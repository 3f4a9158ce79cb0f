/*
 * Tests each user-facing job of the app through the activity that Start.launch opens, a fresh one
 * before every test. The helpers type into the settings fields, tap toolbar menu items and the up
 * arrow, and then read fields, the toolbar, the clipboard, toasts and started intents. This
 * mirrors what Start prints for a scripted run.
 */
package com.midaro.daniel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import dani.tut.toolbar.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, each through the activity as the manifest launches it. */
@RunWith(RobolectricTestRunner.class)
public class WordtosmyleTest {
    /**
     * The expected picture for "Ai" with foreground "X" and background "."; typeAi enters exactly
     * these three values.
     */
    private static final String AI = ".........\n..XXXXX..\n....X.X..\n..XXXXX..\n.........\n..XXXXX..\n.........\n";
    private Activity activity;

    @Before
    public void launch() throws Exception {
        activity = Start.launch();
    }

    @Test
    public void startsOnTheSettingsScreen() {
        // The settings screen is the first screen, with empty fields and all four menu items
        // shown.
        assertEquals("Einstellung", toolbar().getTitle());
        for (int id : new int[] {R.id.editTextEinstellungenEingabeText, R.id.editTextEinstellungenVordergrund,
                R.id.editTextEinstellungenHindergrund}) {
            assertEquals("", text(id));
        }
        for (int id : new int[] {R.id.Vorschau, R.id.menu_item_share, R.id.clippart, R.id.Anleitung}) {
            assertTrue(toolbar().getMenu().findItem(id).isVisible());
        }
    }

    @Test
    public void everyFieldRebuildsThePicture() {
        // The fields are changed in a mixed order, and text is typed twice, to show that the
        // preview depends only on the last value of each field and not on the order of typing.
        type(R.id.editTextEinstellungenEingabeText, "x");
        type(R.id.editTextEinstellungenVordergrund, "X");
        type(R.id.editTextEinstellungenHindergrund, ".");
        type(R.id.editTextEinstellungenEingabeText, "Ai");
        tap(R.id.Vorschau);
        assertEquals(AI, text(R.id.TextViewVorschau));
    }

    @Test
    public void previewShowsThePictureWithAnUpArrow() {
        typeAi();
        tap(R.id.Vorschau);
        assertEquals("Vorschau", toolbar().getTitle());
        // A navigation icon on the toolbar means that an up arrow is present.
        assertNotNull(toolbar().getNavigationIcon());
        assertEquals(AI, text(R.id.TextViewVorschau));
    }

    @Test
    public void backKeepsTheInputs() {
        typeAi();
        tap(R.id.Vorschau);
        // Going back and previewing again must leave the fields untouched and build the same
        // picture.
        upArrow();
        assertEquals("Ai", text(R.id.editTextEinstellungenEingabeText));
        assertEquals("X", text(R.id.editTextEinstellungenVordergrund));
        assertEquals(".", text(R.id.editTextEinstellungenHindergrund));
        tap(R.id.Vorschau);
        assertEquals(AI, text(R.id.TextViewVorschau));
    }

    @Test
    public void shareSendsThePictureThroughAChooser() {
        typeAi();
        tap(R.id.Vorschau);
        tap(R.id.menu_item_share);
        // Share starts a chooser whose title and inner ACTION_SEND intent both carry the picture.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Senden an", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(AI, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsThePictureOnTheClipboard() {
        typeAi();
        // Copying works straight from the settings screen, with no preview needed first.
        tap(R.id.clippart);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AI, clipboard.getText().toString());
        assertEquals("Kopiert", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instructionsFollowSoon() {
        tap(R.id.Anleitung);
        assertEquals("Folgt in Kuerze", ShadowToast.getTextOfLatestToast());
    }

    private void typeAi() {
        type(R.id.editTextEinstellungenEingabeText, "Ai");
        type(R.id.editTextEinstellungenVordergrund, "X");
        type(R.id.editTextEinstellungenHindergrund, ".");
    }

    /**
     * setText runs the field's listeners at once, so no idle call is needed before the next step.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar1);
    }

    private void tap(int id) {
        // performIdentifierAction returns false when no handler took the item, so the assertion
        // catches a tap that did nothing. The idle call that follows runs whatever the tap posted.
        assertTrue(toolbar().getMenu().performIdentifierAction(id, 0));
        Start.idle();
    }

    private void upArrow() {
        // Clicks only the first ImageButton child and returns. A toolbar without one fails the
        // test.
        for (int i = 0; i < toolbar().getChildCount(); i++) {
            if (toolbar().getChildAt(i) instanceof ImageButton) {
                toolbar().getChildAt(i).performClick();
                Start.idle();
                return;
            }
        }
        throw new AssertionError("no up arrow");
    }
}
