package com.calravo.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * Groups the digits of a whole number in thousands while the user types, e.g. 1500000 shows as
 * 1,500,000. The grouping follows the default locale, which is why the form's parsing strips both
 * "," and the Arabic "٬" and maps Arabic digits. The cursor keeps its place relative to the end of
 * the text, so separators that come or go do not move it among the digits.
 */
public class NumberTextWatcher implements TextWatcher {

    private final DecimalFormat format;
    private final EditText editText;

    public NumberTextWatcher(EditText editText) {
        this.format = new DecimalFormat("#,###");
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Reformats the whole text. The watcher is detached while it writes, so its own change does
     * not call it again. Text that does not parse as a number is left as it is.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.length() == 0) {
            return;
        }
        editText.removeTextChangedListener(this);
        try {
            int initialLength = text.length();
            int cursor = editText.getSelectionStart();
            String grouping = String.valueOf(format.getDecimalFormatSymbols().getGroupingSeparator());
            String digits = text.replace(grouping, "").replace(",", "").replace("٬", "");
            Number number = format.parse(digits);
            String formatted = format.format(number);
            if (!formatted.equals(text)) {
                editText.setText(formatted);
                int selection = cursor < 0 ? formatted.length() : cursor + (formatted.length() - initialLength);
                if (selection < 0 || selection > formatted.length()) {
                    selection = formatted.length();
                }
                editText.setSelection(selection);
            }
        } catch (ParseException e) {
            Utils.log(e);
        } finally {
            editText.addTextChangedListener(this);
        }
    }
}
