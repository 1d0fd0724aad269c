package com.minolor.onenote.iflysdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of a dictation result.
 */
public class JsonParser {

    /**
     * Joins the first candidate word ("cw"[0]."w") of every "ws" entry, with no separator. For
     * example {"ws":[{"cw":[{"w":"今天"}]},{"cw":[{"w":"天气"}]}]} gives "今天天气". On malformed
     * JSON the words read so far are returned ("" if none).
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray words = result.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                ret.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
