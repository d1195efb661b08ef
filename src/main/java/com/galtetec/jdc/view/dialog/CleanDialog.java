/*
 * Builds a custom dialog with a title, a message, an optional check box and up to two buttons.
 * Builder setters only store texts and listeners. create() inflates layout_dialog_cleanc, applies
 * what was set, hides each part left unset, and attaches TipCheckListener, PositiveClickListener
 * and NegativeClickListener. Those wrappers keep the builder and read its listener fields when
 * clicked, so a setter called after create() changes which listener runs. Texts and visibility
 * stay as create() left them.
 */
package com.galtetec.jdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galtetec.course.R;

public class CleanDialog extends Dialog {

    public CleanDialog(Context context) {
        super(context);
    }

    public CleanDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * One builder can call create() more than once; each call inflates a fresh layout from the
     * builder's current fields.
     */
    public static class Builder {
        private Context context;
        private String message;
        private String title;
        private String checkBoxText;
        /**
         * Package-visible so TipCheckListener can read it at the moment the box changes.
         */
        CheckedListener checkListener;
        private String positiveText, negativeText;
        /**
         * Package-visible so the button wrappers can call them; a null listener leaves its button
         * doing nothing when clicked.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        public Builder(Context context) {
            this.context = context;
        }
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        public Builder setCheckBoxText(String text) {
            this.checkBoxText = text;
            return this;
        }
        public Builder setMessage(int message) {
            // getText returns a CharSequence; the cast holds for plain string resources.
            this.message = (String) context.getText(message);
            return this;
        }
        public Builder setCheckBoxText(int message) {
            this.checkBoxText = (String) context.getText(message);
            return this;
        }
        /**
         * The listener is wired only if it is non-null when create() runs.
         */
        public Builder setCheckBoxText(int message,CheckedListener listener) {
            this.checkBoxText = (String) context.getText(message);
            this.checkListener = listener;
            return this;
        }
        public Builder setCheckBoxText(String text,CheckedListener listener) {
            this.checkBoxText = text;
            this.checkListener = listener;
            return this;
        }
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public CleanDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the R.style.Dialog theme rather than the default one.
            final CleanDialog dialog = new CleanDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.layout_dialog_cleanc, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.tv_title)).setText(title);

            // With no check box text the box is hidden and any CheckedListener is ignored.
            if (checkBoxText != null) {
                CheckBox checkBox = (CheckBox)layout.findViewById(R.id.cb_tip);

                checkBox
                        .setText(checkBoxText);
                checkBox.setVisibility(View.VISIBLE);
                // TipCheckListener reports every checked change, not only the final state.
                if(checkListener != null){
                    checkBox.setOnCheckedChangeListener(new TipCheckListener(this));
                }

            } else {
                layout.findViewById(R.id.cb_tip).setVisibility(View.GONE);
            }

            // A button with text but no listener is shown yet does nothing; neither wrapper
            // dismisses the dialog, so the caller's listener must do it.
            if(positiveText != null ){
                ((TextView) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                if(positiveListener != null){
                    layout.findViewById(R.id.positiveButton).setOnClickListener(new PositiveClickListener(this, dialog));
                }
            }else {
                // Hidden when no text was set, even if a listener was given.
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }

            if(negativeText != null ){
                ((TextView) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                if(negativeListener != null){
                    layout.findViewById(R.id.negativeButton).setOnClickListener(new NegativeClickListener(this, dialog));
                }
            }else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }

            // With no message the text view keeps whatever text the layout defines.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_info))
                        .setText(message);
            }
            // setContentView replaces the content added above with this same layout, which is what
            // the dialog shows.
            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * Receives the check box's new state on each change.
     */
    public interface CheckedListener{
        public void onChecked(boolean isCheck);
    }
}
