/*
 * Dialog offering two choices, labelled by default as camera and album, under an optional tips
 * line. The Builder collects optional texts and two listeners; create inflates the layout,
 * replaces a default text only when the supplied one is non-empty, and wires each choice to its
 * listener. Listeners use the nested OnClickListener, which receives the dialog and the tapped
 * view, and the dialog stays open until a listener dismisses it.
 */
package com.minolor.onenote.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minolor.onenote.R;

/**
 * 选择拍照或相册的弹窗
 */
public class TakePhotoDialog extends Dialog {

    public TakePhotoDialog(Context context) {
        super(context);
    }

    public TakePhotoDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String firstText;
        private String secondText;
        private String tips;
        /**
         * Called without a null check when the camera text is tapped, so it must be set before the
         * dialog is shown.
         */
        private OnClickListener cameraBtnClickListener;
        /**
         * Same rule as the camera listener, for taps on the album text.
         */
        private OnClickListener albumBtnClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCameraBtn(OnClickListener listener) {
            this.cameraBtnClickListener = listener;
            return this;
        }

        public Builder setAlbumBtn(OnClickListener listener) {
            this.albumBtnClickListener = listener;
            return this;
        }

        public Builder setTipsText(String str){
            this.tips=str;
            return this;
        }

        public Builder setFirstText(String str){
            this.firstText=str;
            return this;
        }

        public Builder setSecondText(String str){
            this.secondText=str;
            return this;
        }

        public TakePhotoDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final TakePhotoDialog dialog = new TakePhotoDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_take_photo, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView headerTips=layout.findViewById(R.id.header_tips);
            TextView headerCamera=layout.findViewById(R.id.header_camera);
            TextView headerAlbum=layout.findViewById(R.id.header_album);

            // TextUtils.isEmpty treats null and "" alike, so an unset or empty value keeps the
            // text defined in the layout.
            if (!TextUtils.isEmpty(tips)){
                headerTips.setText(tips);
            }
            if (!TextUtils.isEmpty(firstText)){
                headerCamera.setText(firstText);
            }
            if (!TextUtils.isEmpty(secondText)){
                headerAlbum.setText(secondText);
            }

            headerAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is passed along so the listener can dismiss it; nothing here
                    // closes it.
                    albumBtnClickListener.onClick(dialog,v);
                }
            });

            headerCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cameraBtnClickListener.onClick(dialog,v);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }

    }

    /**
     * Gives the handler both the dialog and the view that was tapped.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog, View view);
    }
}
