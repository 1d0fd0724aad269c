/*
 * Persistence contract for beans, with note-trash operations: move to trash, restore and empty
 * trash.
 */
package com.minolor.onenote.model;

import com.minolor.onenote.bean.NoteBean;

import java.util.List;

public interface DbApi<T> {
       void insert(T t);

       int update(T t);

       int delete(T t);

       List<T> queryAll();
       int updateNoteTrash(T t);
       int recoveryNote(NoteBean t);
       int deleteTrashNote();
}
