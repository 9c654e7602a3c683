/*
 * Input connection for an EditCodeView that caps the code at maxLength characters and sends all
 * edits into the view's own Editable. Hardware digit and delete keys are turned into text commits
 * and deletions here, and each key event is then still passed to the base class.
 */
package keypad;

import android.text.Editable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import com.bigbangbutton.editcodeview.EditCodeView;

public class CodeInputConnection extends BaseInputConnection {

    public int maxLength;
    public Editable editable;

    public CodeInputConnection(View targetView, boolean fullEditor, int maxLength) {
        super(targetView, fullEditor);
        EditCodeView editCodeView = (EditCodeView) targetView;
        this.maxLength = maxLength;
        // The view's Editable is captured once and returned by getEditable, so base-class edits
        // land in the view's buffer.
        editable = editCodeView.getEditable();
    }

    @Override
    public Editable getEditable() {
        return editable;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9) {
                KeyCharacterMap keyCharacterMap = event.getKeyCharacterMap();
                char number = keyCharacterMap.getNumber(event.getKeyCode());
                String newText = String.valueOf(number);
                commitText(newText, 1);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                // Removes one character before the cursor and none after it.
                deleteSurroundingText(1, 0);
            }
        }

        return super.sendKeyEvent(event);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        int editableLength = editable.length();
        // A commit that would overflow is rejected as a whole: with maxLength 6 and 5 characters
        // present, committing "78" fails even though only one character would be kept, while with
        // 4 present it commits "7".
        if (editableLength + text.length() > maxLength) {
            return false;
        } else {
            // Only the first character is committed
            return super.commitText(text.subSequence(0, Math.min(1, text.length())), newCursorPosition);
        }
    }

    @Override
    public boolean finishComposingText() {
        return super.finishComposingText();
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        int endPosition = text.length();
        // Composing text longer than maxLength is cut, so 8 characters with maxLength 6 keep only
        // the first 6.
        if (text.length() > maxLength) {
            endPosition = maxLength;
        }

        CharSequence newText = text.subSequence(0, endPosition);
        return super.setComposingText(newText, newCursorPosition);
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        return super.setComposingRegion(start, end);
    }

}
