package com.minolor.onenote.event;

/**
 * A text size (sp) or a text colour chosen in the note setting window; the other value is 0.
 */
public class TextStyleEvent {

    private int size;
    private int color;

    public TextStyleEvent(int size, int color) {
        this.size = size;
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }
}
