/*
 * Turns typed text into a picture of coloured pixels, one glyph per letter, built as rows of a
 * 9-column bitmap. Each setter stores its value and rebuilds the uncoloured bitmap through
 * ConvertClass. getGesammt then swaps every '0' for the background string and every '1' for the
 * foreground string. Because every setter rebuilds from EingabeText, that text must be non-null
 * before any setter runs, including the colour setters.
 */
package com.midaro.daniel;

public class  SaveClass {
    /**
     * Uncoloured bitmap holding '0', '1', newlines and any input characters that have no glyph;
     * getGesammt reads it on every call.
     */
    public String all;
    public String Vordergrund;
    public String Hintergrund;
    public String EingabeText;
    /**
     * Called by each setter, so the bitmap always matches the latest EingabeText. Replace calls
     * toLowerCase on the text, so a null EingabeText here throws.
     */
    public void setAll(){
        all=new ConvertClass().Replace(EingabeText, Hintergrund, Vordergrund);
    }

    /**
     * Colours all without changing it, one pixel at a time, so every call gives the same picture
     * and no colour string is coloured again. Hintergrund and Vordergrund must both be set.
     */
    public String getGesammt(){
        StringBuilder gesammt=new StringBuilder();
        // Example: with Hintergrund "." and Vordergrund "#", the row "001111100\n" becomes
        // "..#####..\n".
        for(char c:all.toCharArray())
            gesammt.append(c=='0'?Hintergrund:c=='1'?Vordergrund:String.valueOf(c));
        return gesammt.toString();
    }
    public void setEingabeText(String EingabeText){
        this.EingabeText=EingabeText;
        setAll();
    }

    public void setHintergrund(String Hintergrund){
        this.Hintergrund=Hintergrund;
        setAll();
    }
    public void setVordergrund(String Vordergrund){
        this.Vordergrund=Vordergrund;
        setAll();
    }

    /**
     * Holds the glyph table. setAll creates a new instance on each call, and it keeps no state
     * between calls.
     */
    private class ConvertClass{
        public String Replace(String Text, String Hintergrund, String Vordergrund)
        {

            // Lowercasing lets upper-case letters and "HERZ" match the lower-case patterns in
            // danile.
            return danile(Text.toLowerCase());
        }
        // Turns each letter into rows of a 9-column bitmap ("0" = background, "1" = foreground)
        private String danile(String input){
            // The picture always starts with one blank row, so empty input yields just that single
            // row.
            String Zeiche= "000000000\n"+input;

            // herz must be replaced first, because the later single-letter passes would otherwise
            // turn its h, e, r and z into letter glyphs. Every glyph holds only '0', '1' and '\n',
            // so later passes never touch glyphs already inserted.
            Zeiche=Zeiche.replace("herz",herz());
            Zeiche=Zeiche.replace("a", A());
            Zeiche=Zeiche.replace("b", B());
            Zeiche=Zeiche.replace("c", C());
            Zeiche=Zeiche.replace("d", D());
            Zeiche=Zeiche.replace("e", E());
            Zeiche=Zeiche.replace("f", F());
            Zeiche=Zeiche.replace("g", G());
            Zeiche=Zeiche.replace("h", H());
            Zeiche=Zeiche.replace("i", I());
            Zeiche=Zeiche.replace("j", J());
            Zeiche=Zeiche.replace("k", K());
            Zeiche=Zeiche.replace("l", L());
            Zeiche=Zeiche.replace("m", M());
            Zeiche=Zeiche.replace("n", N());
            Zeiche=Zeiche.replace("o", O());
            Zeiche=Zeiche.replace("p", P());
            Zeiche=Zeiche.replace("q", Q());
            Zeiche=Zeiche.replace("r", R());
            Zeiche=Zeiche.replace("s", S());
            Zeiche=Zeiche.replace("t", T());
            Zeiche=Zeiche.replace("u", U());
            Zeiche=Zeiche.replace("v", V());
            Zeiche=Zeiche.replace("w", W());
            Zeiche=Zeiche.replace("x", x());
            Zeiche=Zeiche.replace("y", y());
            Zeiche=Zeiche.replace("z", z());
            // Spaces become a blank row last, since no glyph contains a space. Characters outside
            // a–z and space, such as digits or punctuation, stay unchanged. An input '0' or '1' is
            // therefore coloured by getGesammt as if it were a pixel.
            Zeiche=Zeiche.replace(" ","000000000\n");

            return Zeiche;
        }
        /**
         * Heart glyph of seven rows, drawn across columns 1 to 7, while the letter glyphs keep to
         * columns 2 to 6 except for Q's tail.
         */
        private String herz(){
        return "001101100\n"
        +"011111110\n"
        +"011111110\n"
        +"001111100\n"
        +"000111000\n"
        +"000010000\n"
        +"000000000\n";
        }

        private String A(){
            return "001111100\n"+
                   "000010100\n"+
                   "001111100\n"+
            "000000000\n";
        }

        private String B(){
            return "001111100\n"+
                    "001010100\n"+
                    "001011100\n"+
                    "001110000\n"+
                    "000000000\n";
        }

        private String C(){
            return "001111100\n"+
                    "001000100\n"+
                    "001000100\n"+
                    "000000000\n";
        }

        private String  D(){
            return "001111100\n"+
                    "001000100\n"+
                    "001000100\n"+
                    "000111000\n"+
                    "000000000\n";
        }
        private String E(){
            return "001111100\n"+
                    "001010100\n"+
                    "001010100\n"+
                    "000000000\n";
        }

        private String F(){
            return "001111100\n"+
                    "000010100\n"+
                    "000000100\n"+
                    "000000000\n";
        }
        private String G(){
            return "001111100\n"+
                    "001000100\n"+
                    "001010100\n"+
                    "001110100\n"+
                    "000000000\n";
        }
        private String H(){
            return "001111100\n"+
                    "000010000\n"+
                    "000010000\n"+
                    "001111100\n"+
                    "000000000\n";
        }
        private String I(){
            return "001111100\n"+
                    "000000000\n";
        }

        private String J(){
            return "001100100\n"+
                    "001000100\n"+
                    "001111100\n"+
                    "000000000\n";
        }

        private String K(){
            return "001111100\n"+
                    "000010000\n"+
                    "001101100\n"+
                    "000000000\n";
        }

        private String L(){
            return  "001111100\n"+
                    "001000000\n"+
                    "001000000\n"+
                    "000000000\n";
        }

        private String M(){
            return "001111100\n"+
                    "000000100\n"+
                    "000001000\n"+
                    "000000100\n"+
                    "001111100\n"+
                    "000000000\n";
        }

        private String N(){
            return "001111100\n"+
                    "000001000\n"+
                    "000010000\n"+
                    "001111100\n"+
                    "000000000\n";
        }

        private String O(){
            return  "000111000\n"+
                    "001000100\n"+
                    "001000100\n"+
                    "000111000\n"+
                    "000000000\n";
        }

        private  String P(){
            return  "001111100\n"+
                    "000010100\n"+
                    "000011100\n"+
                    "000000000\n";
        }
        /**
         * The fifth row sets column 1 as the tail, outside the band that the other letter glyphs
         * use.
         */
        private String Q(){
            return "000111000\n"+
                    "001000100\n"+
                    "001100100\n"+
                    "001111000\n"+
                    "010000000\n"+
                    "000000000\n";

        }

        private  String R(){
            return "001111100\n"+
                    "000110100\n"+
                    "001011100\n"+
                    "000000000\n";
        }
        private  String S(){
            return "001011100\n"+
                    "001010100\n"+
                    "001110100\n"+
                    "000000000\n";
        }
        private  String T(){
            return "000000100\n"+
                    "001111100\n"+
                    "000000100\n"+
                    "000000000\n";
        }

        private String U(){
            return "001111100\n" +
                    "001000000\n" +
                    "001000000\n" +
                    "001111100\n" +
                    "000000000\n";
        }

        private String V(){
            return "000011100\n"+
                    "000100000\n"+
                    "001000000\n"+
                    "000100000\n"+
                    "000011100\n"+
                    "000000000\n";
        }

        private String  W(){
            return "001111100\n"+
                    "000100000\n"+
                    "000011000\n"+
                    "000100000\n"+
                    "001111100\n"+
                    "000000000\n";
        }

        private String x(){
            return "001101100\n"+
                    "000111000\n"+
                    "001101100\n"+
                    "000000000\n";
        }

        private String  y(){
            return "000000100\n"+
                    "000001000\n"+
                    "001110000\n"+
                    "000001000\n"+
                    "000000100\n"+
                    "000000000\n";
        }

        private String z(){
            return "001100100\n"+
                   "001010100\n"+
                   "001001100\n"+
                   "000000000\n";
        }
    }
}
