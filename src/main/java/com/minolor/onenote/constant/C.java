/*
 * Gathers the shared keys and codes: note column names, Intent extra and SharedPreferences keys,
 * the update status codes, and the font file set.
 */
package com.minolor.onenote.constant;

/**
 * 字体路径和网络字体链接常量
 */

public interface C {

    String NOTE_TABLE_NAME = "notebean";

    /**
     * 笔记的ID字段
     */
    String NOTE_ID = "_id";

    /**
     * 最后的修改时间字段
     */
    String NOTE_UPDATETIME = "updateTime";


    /**
     * 笔记的删除字段
     */
    String NOTE_DELETE = "isDelete";

    /**
     * 笔记的详细类
     */
    String NOTE_DETAIL = "note_detail";


    String SP_THEME = "sp_theme";

    String IS_FIRST_LAUNCH = "is_first_launch";

    /**
     * 笔记页面使用的SharedPreferences
     */
    String SP_NOTE_LIST = "sp_note_list";


    /*笔记更新成功*/
    int NOTE_SUCCESS = 0;
    /*笔记更新失败*/
    int NOTE_FAILUE = 1;
    /*笔记更新取消*/
    int NOTE_CANCEL = 2;


    /**
     * 修改的笔记bean
     */
    String MODIFY_NOTE_BEAN = "modify_note_bean";

    String FONT_DOWNLOAD = "download_font";
    String FONT_BUBBLE = "bubble.ttf";
    String FONT_PANDA = "panda.ttf";
    String FONT_SHAONV = "shaonv.ttf";
    String FONT_MINIXK = "minixingkai.ttf";
    String FONT_BABY = "baby.ttf";
    String FONT_CARTOON = "cartoon.ttf";
    String FONT_FANGQI = "fangqi.ttf";
    String FONT_CAIYUN = "caiyun.ttf";
    String FONT_XIAOZN = "xiaozuan.ttf";
    String FONT_SHOUJIN = "shoujin.ttf";
    /**
     * Starts and ends with a slash, so it can sit between a directory and a file name from
     * FONT_LIST.
     */
    String FONT_PATH = "/onediary.font/";
    /**
     * Ends with a slash, so a FONT_LIST entry can be appended directly.
     */
    String FONT_BASE_URL = "http://fonts.example/font/";
    String[] FONT_LIST = {FONT_BUBBLE, FONT_PANDA, FONT_SHAONV, FONT_MINIXK,
            FONT_BABY, FONT_CARTOON, FONT_FANGQI, FONT_CAIYUN, FONT_XIAOZN, FONT_SHOUJIN};
    /**
     * Holds ten entries, as FONT_LIST does, so any index valid for one array is valid for the
     * other.
     */
    String[] FONT_NAME_LIST = {"泡泡体", "熊猫体", "少女体", "迷你行楷", "华康娃娃",
            "方正卡通", "方正启体", "华文彩云", "方正小篆", "瘦金体"};
}
