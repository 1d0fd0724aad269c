package com.minolor.onenote.util;

import android.text.Editable;
import android.text.InputFilter;
import android.widget.EditText;

public class EditTextUtil {

    /**
     * Limits the text to maxLength characters. Replaces any filters already set.
     */
    public static void setMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Inserts the text at the cursor (the start of the selection), or appends it when there is no
     * cursor.
     */
    public static void insertString(EditText editText, String text) {
        Editable editable = editText.getText();
        int index = editText.getSelectionStart();
        if (index < 0 || index >= editable.length()) {
            editable.append(text);
        } else {
            editable.insert(index, text);
        }
    }
}
