/*
 * Checks how SaveClass turns the input text and the two colour strings into the picture that
 * getGesammt returns. Each letter comes out as nine-character lines after a blank line, so a glyph
 * is written as columns rather than rows.
 */
package com.midaro.daniel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rendering rules of SaveClass. */
public class SaveClassTest {
    /**
     * Builds a fresh SaveClass for every call, so no state carries over between assertions.
     */
    private static String render(String text, String vordergrund, String hintergrund) {
        SaveClass speicher = new SaveClass();
        speicher.setEingabeText(text);
        speicher.setVordergrund(vordergrund);
        speicher.setHintergrund(hintergrund);
        return speicher.getGesammt();
    }

    @Test
    public void inputBecomesGlyphColumns() {
        String blank = "000000000\n";
        String i = "001111100\n" + blank;
        // In the glyph patterns, 1 stands for the foreground and 0 for the background.
        assertEquals(blank + "001101100\n011111110\n011111110\n001111100\n000111000\n000010000\n" + blank,
                render("herz", "1", "0"));
        // Upper- and lower-case letters must give the same glyphs.
        assertEquals(render("abcxyz", "1", "0"), render("ABCXYZ", "1", "0"));
        // A space adds one more blank line, so "i i" gives two i glyphs with an extra blank line
        // between them.
        assertEquals(blank + i + blank + i, render("i i", "1", "0"));
        // Characters without a glyph are appended verbatim with no line break, here "!?" after the
        // i.
        assertEquals(blank + i + "!?", render("i!?", "1", "0"));
    }

    @Test
    public void eachPixelTakesItsOwnString() {
        SaveClass speicher = new SaveClass();
        speicher.setEingabeText("i");
        speicher.setVordergrund("0");
        speicher.setHintergrund("1#");
        // Each pixel is replaced on its own: every 0 becomes "1#" and every 1 becomes "0". A
        // chained string replace would turn the 1 inside "1#" into "0" and spoil the picture. For
        // example, "001111100" becomes "1#1#" + "00000" + "1#1#".
        String picture = "1#1#1#1#1#1#1#1#1#\n1#1#000001#1#\n1#1#1#1#1#1#1#1#1#\n";
        assertEquals(picture, speicher.getGesammt());
        // A second call must give the same text, so getGesammt keeps no substituted state between
        // calls.
        assertEquals(picture, speicher.getGesammt());
    }
}
