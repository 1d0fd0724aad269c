/*
 * Maps one note to an ORMLite row in tb_note: its text and metadata, a soft-delete flag whose
 * column defaults to false, and per-note styling for the background, title and body. Being
 * Serializable lets a whole note travel in an Intent extra, which the note list uses when it opens
 * the editor. The note list writes updateTime as epoch milliseconds in a decimal string and stores
 * text sizes in pixels after converting from sp. The first-launch note stores empty strings, not
 * null, as its font paths.
 */
package com.minolor.onenote.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The explicit column names updateTime and isDelete equal C.NOTE_UPDATETIME and C.NOTE_DELETE, so
 * queries built from those constants address these columns.
 */
@DatabaseTable(tableName = "tb_note")
public class NoteBean implements Serializable {
    /**
     * generatedId lets the database assign _id on insert, and the field name also serves as the
     * column name, matching C.NOTE_ID.
     */
    @DatabaseField(generatedId = true)
    public int _id;


    /**
     * 标题
     */
    @DatabaseField(columnName = "title")
    public String title;

    /**
     * 内容
     */
    @DatabaseField(columnName = "content")
    public String content;


    /**
     * 标签
     */
    @DatabaseField(columnName = "tag")
    public String tag;


    /**
     * 发布日期
     */
    @DatabaseField(columnName = "updateTime")
    public String updateTime;

    /**
     * 发布的位置
     */
    @DatabaseField(columnName = "location")
    public String location;

    /**
     * 发布的用户id
     */
    @DatabaseField(columnName = "userId")
    public String userId;

    /**
     * 心情
     */
    @DatabaseField(columnName = "mood")
    public String mood;

    /**
     * 天气
     */
    @DatabaseField(columnName = "weather")
    public String weather;


    /**
     * 是否被删除
     */
    @DatabaseField(columnName = "isDelete", defaultValue = "false")
    public boolean isDelete;


    /**
     * 自定义的笔记颜色状态
     */
    @DatabaseField(columnName = "bgColorState")
    public String bgColorState;

    /**
     * 自定义的背景-drawable
     */
    @DatabaseField(columnName = "bgDrawable")
    public int bgDrawable;


    //笔记标题-----------------------------------------------

    /**
     * 内容标题的文体颜色
     */
    @DatabaseField(columnName = "titleTextColor")
    public int titleTextColor;

    /**
     * 内容标题的字体
     */
    @DatabaseField(columnName = "titleTextFontPath")
    public String titleTextFontPath;

    /**
     * 内容标题的文体大小
     */
    @DatabaseField(columnName = "titleTextSize")
    public float titleTextSize;


    //笔记内容--------------------------------------------------

    /**
     * 笔记内容的文体颜色
     */
    @DatabaseField(columnName = "contentTextColor")
    public int contentTextColor;

    /**
     * 笔记内容的字体
     */
    @DatabaseField(columnName = "contentTextFontPath")
    public String contentTextFontPath;

    /**
     * 笔记内容的文体大小
     */
    @DatabaseField(columnName = "contentTextSize")
    public float contentTextSize;


}
