package com.minolor.onenote.model;

/**
 * Accessors for the stored list-mode flag and the theme status.
 */
public interface SpApi {
    boolean getNoteList();

    void setNoteList(boolean isListModel);

    void setThemeStatus(int id);

    int getThemeStatus(String s, int i);
}
