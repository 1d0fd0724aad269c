/*
 * Preference contract for the note list display mode and the theme status.
 */
package com.minolor.onenote.model;

public interface SpApi {
    boolean getNoteList();

    void setNoteList(boolean isListModel);

    void setThemeStatus(int themeStatus);

    int getThemeStatus(String key, int defValue);
}
