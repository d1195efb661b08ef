/*
 * Builds a dialog for picking two counts, shown in right and wrong rows with plus and minus
 * controls. The builder's rightCount and wrongCount are the shared state: create() shows them, and
 * the four add and sub listeners change them and relabel their row. PositiveTimesListener hands
 * the values at confirm time to the positive listener and then to the TimesCallback. Setters only
 * store values; nothing is applied until create().
 */
package com.galtetec.jdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtetec.course.R;

public class TimesDialog extends Dialog {
    public TimesDialog(Context context) {
        super(context);
    }

    public TimesDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Counts live on the builder, so a second create() starts from whatever counts the first
     * dialog left.
     */
    public static class Builder {
        private Context context;
        private String title;
        /**
         * Both default to 1; the minus listeners never let a click leave a count below 1.
         */
        int rightCount = 1, wrongCount =1;
        private String positiveText, negativeText;
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;
        /**
         * Called only from the positive button's wrapper, so it runs only when both positive text
         * and a positive listener are set.
         */
        TimesCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        /**
         * No range check is made: a value below 1 shows as given until a click changes it, e.g. 0
         * shows "0次" and one minus click gives 1.
         */
        public Builder setWrongCount(int wrong) {
            this.wrongCount = wrong;
            return this;
        }
        public Builder setRightCount(int right) {
            this.rightCount = right;
            return this;
        }
        public Builder setCallback(TimesCallback callback) {
            this.callback = callback;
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

        public TimesDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final TimesDialog dialog = new TimesDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.layout_dialog_timeset, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.tv_title)).setText(title);

            // These ids must exist in layout_dialog_timeset, since the labels and listeners below
            // are set on them without null checks.
            final TextView tv_rightTime = (TextView) layout.findViewById(R.id.tc_right_time);
            final TextView tv_right_add = (TextView) layout.findViewById(R.id.right_ic_time_add);
            final TextView tv_right_del = (TextView) layout.findViewById(R.id.right_ic_time_del);
            final TextView tv_wrtongTime = (TextView) layout.findViewById(R.id.tc_wrong_time);
            final TextView tv_wrong_add = (TextView) layout.findViewById(R.id.wrong_ic_time_add);
            final TextView tv_wrong_del = (TextView) layout.findViewById(R.id.wrong_ic_time_del);

            // Initial labels come from the counts as set, e.g. setRightCount(3) shows "3次".
            tv_rightTime.setText(rightCount + "次");
            tv_wrtongTime.setText(wrongCount + "次");

            // Each listener gets the builder and the one label it updates, so the two rows change
            // independently.
            tv_right_add.setOnClickListener(new RightAddListener(this, tv_rightTime));
            tv_right_del.setOnClickListener(new RightSubListener(this, tv_rightTime));
            tv_wrong_add.setOnClickListener(new WrongAddListener(this, tv_wrtongTime));
            tv_wrong_del.setOnClickListener(new WrongSubListener(this, tv_wrtongTime));

            // A button with text but no listener shows but does nothing, and no path here
            // dismisses the dialog.
            if(positiveText != null ){
                ((TextView) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                if(positiveListener != null){
                    layout.findViewById(R.id.positiveButton).setOnClickListener(new PositiveTimesListener(this, dialog));
                }
            }else {
                // Hidden when no text was set, which also means the TimesCallback never fires.
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }

            if(negativeText != null ){
                ((TextView) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                if(negativeListener != null){
                    layout.findViewById(R.id.negativeButton).setOnClickListener(new NegativeTimesListener(this, dialog));
                }
            }else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }

            // setContentView replaces the content added above with this same layout.
            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * Receives the two counts after the positive button's listener has run.
     */
    public interface TimesCallback {
        void onTimesSet(int rightCount, int wrongCount);
    }
}
