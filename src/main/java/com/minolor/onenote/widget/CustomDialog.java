/*
 * Dialog showing a title, a message and up to two text buttons, put together by the nested
 * Builder. Builder setters only store values and return the builder for chaining; create inflates
 * the layout, applies the background, texts and listeners, and builds a new dialog on every call.
 * A button whose text was never set is hidden, and one with text but no listener is shown but gets
 * no click handler. Button taps do not close the dialog by themselves; the listener receives the
 * dialog so it can dismiss it.
 */
package com.minolor.onenote.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minolor.onenote.R;

public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public CustomDialog(Context context) {
		super(context);
	}
	
	
	public static class Builder {
		private Context context;
		private String message;
		private String title;
		private String positiveButtonText;
		private String negativeButtonText;
		/**
		 * -1 stands for "not set"; create treats any negative value as a request for the default
		 * background drawable.
		 */
		private int backgroundResource=-1;
		private DialogInterface.OnClickListener okButtonClickListener;
		private DialogInterface.OnClickListener cancelButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String msg) {
			this.message = msg;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessageBackground(int resid){
			this.backgroundResource=resid;
			return this;
		}

		/**
		 * Looks the text up in the builder's context at the time of the call, so it must be called
		 * after construction with a valid string resource id.
		 */
		public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context.getText(positiveButtonText);
			this.okButtonClickListener=listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.okButtonClickListener=listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeButtonText=(String) context.getText(negativeButtonText);
			this.cancelButtonClickListener=listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeButtonText=negativeButtonText;
			this.cancelButtonClickListener=listener;
			return this;
		}

		/**
		 * Every value stored so far is read here, so all setters must be called before create;
		 * later setter calls do not change an already created dialog.
		 */
		public CustomDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);

			View layout = inflater.inflate(R.layout.dialog_custom_layout, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			TextView messageView=layout.findViewById(R.id.dialog_message);
			TextView titleView=layout.findViewById(R.id.dialog_title);
			TextView okButton=layout.findViewById(R.id.positive_button);
			TextView cancelButton=layout.findViewById(R.id.negative_button);
			LinearLayout parentLayout=layout.findViewById(R.id.parent_layout);

			// A negative resource means the default custom_dialog_bg drawable; any other value is
			// applied to the parent layout as given.
			if(backgroundResource<0){
				parentLayout.setBackgroundResource(R.drawable.custom_dialog_bg);
			}else{
				parentLayout.setBackgroundResource(backgroundResource);
			}

			// A message or title that was never set is null and shows as empty text.
			messageView.setText(message);
			titleView.setText(title);

			// The text decides visibility; the listener is optional and only wired when both text
			// and listener are present.
			if(positiveButtonText!=null){
				okButton.setText(positiveButtonText);
				if(okButtonClickListener!=null){
					okButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Passes the dialog itself and the BUTTON_POSITIVE constant inherited
							// through Dialog, so one listener can tell the buttons apart.
							okButtonClickListener.onClick(dialog,BUTTON_POSITIVE);
						}
					});
				}
			}else{
				// GONE also removes the button's space from the layout, not just its visibility.
				okButton.setVisibility(View.GONE);
			}

			if(negativeButtonText!=null){
				cancelButton.setText(negativeButtonText);
				if(cancelButtonClickListener!=null){
					cancelButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Same pattern as the positive button, reporting BUTTON_NEGATIVE.
							cancelButtonClickListener.onClick(dialog, BUTTON_NEGATIVE);
						}
					});
				}
			}else{
				cancelButton.setVisibility(View.GONE);
			}

			dialog.setContentView(layout);
			return dialog;
		}
	}
}
