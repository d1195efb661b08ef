package com.galtetec.jdc.keyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import com.galtetec.course.R;

import java.util.List;

/**
 * Binds one EditText to the activity's KeyboardView, with letter, symbol and shifted-symbol
 * layouts. It starts on the letter layout in lower case.
 */
public class CustomKeyboard {

    /** A link to the KeyboardView that is used to render this CustomKeyboard. */
    KeyboardView keyboardView;
    /** A link to the activity that hosts the {@link #keyboardView}. */
    private Activity activity;
    private Context context;
    EditText inputField;
    /** Whether the CAPS is currently on, in the letter keyboard. */
    public boolean shifted = false;
    /** Create a custom keyboard that uses the KeyboardView (R.id.keyboard_view) of the
       * <var>activity</var> and types into <var>inputField</var>.
       *
       * @param activity   The hosting activity.
       * @param context    The context used to load the keyboard layouts.
       * @param inputField The text field that receives the input.
       */
      public CustomKeyboard(Activity activity, Context context, EditText inputField) {

          this.activity = activity;
          this.context = context;
          this.inputField = inputField;
          
          letterKeyboard = new Keyboard(this.context, R.xml.english);
          symbolKeyboard = new Keyboard(this.context, R.xml.symbols);
          shiftSymbolKeyboard = new Keyboard(this.context, R.xml.symbols_shift);

          // The activity's layout must contain R.id.keyboard_view, or the next line throws a
          // NullPointerException.
          keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
          keyboardView.setKeyboard(letterKeyboard);
          keyboardView.setEnabled(true);
          keyboardView.setPreviewEnabled(true);
          // keyListener is a field initializer, so it is already set here even though it is
          // declared below the constructor.
          keyboardView.setOnKeyboardActionListener(keyListener);
      }

      /** Switch the letter keys between upper and lower case. */
      final void toggleCase() {
          // Flips shifted and rewrites each letter key in place. Keys without a label are skipped.
          // Codes move by 32 because ASCII upper and lower case differ by that much, e.g. 'a' 97
          // becomes 'A' 65.
          List<Keyboard.Key> keylist = letterKeyboard.getKeys();
          if (this.shifted) {      // upper case
              this.shifted = false;
              for (Keyboard.Key key : keylist) {
                  if (key.label != null && isLetter(key.label.toString())) {
                      key.label = key.label.toString().toLowerCase();
                      key.codes[0] = key.codes[0] + 32;
                  }
              }
          } else {                    // lower case
              this.shifted = true;
              for (Keyboard.Key key : keylist) {
                  if (key.label != null && isLetter(key.label.toString())) {
                      key.label = key.label.toString().toUpperCase();
                      key.codes[0] = key.codes[0] - 32;
                  }
              }
          }
      }

      public void show() {
          // Only GONE or INVISIBLE are changed; a view that is already VISIBLE is left as is.
          int visible = keyboardView.getVisibility();
          if (visible == View.GONE || visible == View.INVISIBLE) {
              keyboardView.setVisibility(View.VISIBLE);
          }
      }

      /** Currently has no effect. */
      public void hide() {
      }

      /** Simple check for the character being a letter or not. */
      private boolean isLetter(String str) {
          String letters = "abcdefghijklmnopqrstuvwxyz";
          // True when the lower-cased string occurs in a–z, so single letters pass in either case
          // and non-ASCII letters do not.
          return (letters.indexOf(str.toLowerCase()) > -1);
      }

      /** A listener (local to the class) for input events on the control keys and letter keys. */
      private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardActionHandler(this);

      /** Link to the letter keyboard layout. */
      Keyboard letterKeyboard;
      /** The alternative keyboard, containing symbols. */
      private Keyboard symbolKeyboard;
      
      private Keyboard shiftSymbolKeyboard;

      public boolean keepVisible = false;
      /** Notified when the cancel key is pressed. */
      OnKeyboardHideListener hideListener;
}
