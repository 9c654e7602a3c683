// Stand-in for the code entry view of the editcodeview library, which no registry here serves:
// only the members this app calls. Input goes through the app's keypad.CodeInputConnection.
package com.bigbangbutton.editcodeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import keypad.CodeInputConnection;

/**
 * Shows a 6-digit code as six boxes, each holding one digit typed so far. Digits come through
 * the input connection, committed as text or sent as key events.
 */
public class EditCodeView extends View implements TextWatcher {
    public static final int CODE_LENGTH = 6;

    private final Editable editable = Editable.Factory.getInstance().newEditable("");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EditCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editable.setFilters(new InputFilter[]{DigitsKeyListener.getInstance("0123456789")});
        editable.setSpan(this, 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setFocusable(true);
        setFocusableInTouchMode(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(28 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Editable getEditable() {
        return editable;
    }

    public String getCode() {
        return editable.toString();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new CodeInputConnection(this, true, CODE_LENGTH);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) CODE_LENGTH;
        float baseline = (getHeight() - paint.descent() - paint.ascent()) / 2;
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(i * cell + 4, 4, (i + 1) * cell - 4, getHeight() - 4, paint);
            if (i < editable.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawText(editable.subSequence(i, i + 1).toString(), i * cell + cell / 2, baseline, paint);
            }
        }
    }
}
