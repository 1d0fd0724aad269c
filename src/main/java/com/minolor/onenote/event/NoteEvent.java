package com.minolor.onenote.event;

/**
 * Posted on EventBus when notes change. type 1: a new note (data is the NoteBean), 2: a note was
 * edited, 3: back from the trash, 4: a note moved to the trash.
 */
public class NoteEvent<T> {

    private int type;
    private T data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
