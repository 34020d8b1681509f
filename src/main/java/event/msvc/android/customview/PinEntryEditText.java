/*
 * Configures the field once, at construction: numeric input type, a LengthFilter of PIN_LENGTH and
 * a single line.
 */
package event.msvc.android.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Entry field for the 4-digit OTP: digits only, at most 4 of them.
 */
public class PinEntryEditText extends AppCompatEditText {

    private static final int PIN_LENGTH = 4;

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces every existing filter, so a maxLength set in the layout is dropped
        // in favour of this one.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        setSingleLine(true);
    }
}
