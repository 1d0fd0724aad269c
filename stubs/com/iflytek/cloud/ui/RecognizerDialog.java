/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.*), written for this project from its callers:
 * iflysdk.SpeechUtils.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dictation dialog. With no microphone here, the "spoken" words are typed into a field;
 * confirming hands the text as typed to the listener as one final result in dictation JSON
 * ({"sn":1,"ls":true,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"sc":0,"w":"text"}]}]}), then clears the
 * field and closes. Confirming an empty field only closes.
 */
public class RecognizerDialog extends Dialog {

    private final EditText mInput;
    private RecognizerDialogListener mListener;

    /**
     * listener, if not null, is told onInit(0) at once.
     */
    public RecognizerDialog(Context context, InitListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mInput = new EditText(context);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        layout.addView(mInput, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(confirm, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        if (listener != null) {
            listener.onInit(0);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        mListener = listener;
    }

    private void confirm() {
        String text = mInput.getText().toString();
        if (!TextUtils.isEmpty(text) && mListener != null) {
            mListener.onResult(new RecognizerResult(toResultJson(text)), true);
        }
        mInput.setText("");
        dismiss();
    }

    private static String toResultJson(String text) {
        try {
            JSONObject cw = new JSONObject();
            cw.put("sc", 0);
            cw.put("w", text);
            JSONObject w = new JSONObject();
            w.put("bg", 0);
            w.put("cw", new JSONArray().put(cw));
            JSONObject result = new JSONObject();
            result.put("sn", 1);
            result.put("ls", true);
            result.put("bg", 0);
            result.put("ed", 0);
            result.put("ws", new JSONArray().put(w));
            return result.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
