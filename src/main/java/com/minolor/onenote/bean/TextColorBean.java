package com.minolor.onenote.bean;

/**
 * A colour swatch of the note setting window: a resolved colour and whether it is checked.
 */
public class TextColorBean {

    private int color;
    private boolean checked;

    public TextColorBean(int color, boolean checked) {
        this.color = color;
        this.checked = checked;
    }

    public int getColor() {
        return color;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
