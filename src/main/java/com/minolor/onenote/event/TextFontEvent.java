package com.minolor.onenote.event;

/**
 * A font chosen in the note setting window: its name and font file name ("" for the default
 * font; the name "+" asks for the font library).
 */
public class TextFontEvent {

    private String name;
    private String fontPath;

    public TextFontEvent(String name, String fontPath) {
        this.name = name;
        this.fontPath = fontPath;
    }

    public String getName() {
        return name;
    }

    public String getFontPath() {
        return fontPath;
    }
}
