/*
 * Maps a user row in tb_user holding a name, an avatar image path and an int note id; Serializable
 * lets it travel in Intent extras.
 */
package com.minolor.onenote.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_user")
public class UserBean implements Serializable {
    /**
     * The database assigns _id on insert.
     */
    @DatabaseField(generatedId = true)
    public int _id;
    /**
     * 用户名
     */
    @DatabaseField(columnName = "name")
    public String name;


    /**
     * 用户头像路径
     */
    @DatabaseField(columnName = "headerPath")
    public String headerPath;


    @DatabaseField(columnName = "noteId")
    public int noteId;


}
