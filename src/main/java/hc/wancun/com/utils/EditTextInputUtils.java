/*
 * Reformats a phone number as the user types, into groups of 3, 4 and 4 separated by spaces, and
 * moves the cursor so it stays beside the edited character.
 */
package hc.wancun.com.utils;

import android.widget.EditText;

public class EditTextInputUtils {

    /**
     * 手机号码输入时自动格式化
     */
    public static void phoneNumberFormat(EditText et, CharSequence input, int start, int count) {
        if (input == null || input.length() == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            // Spaces are kept only at input positions 3 and 8. Any other space is dropped, so the
            // groups are rebuilt from the digits alone.
            if (i != 3 && i != 8 && input.charAt(i) == ' ') {
                continue;
            } else {
                builder.append(input.charAt(i));
                // When the builder reaches length 4 or 9 and its last character is not a space, a
                // space goes in before that character. For example, "12345678901" builds up to
                // "123 4567 8901".
                if ((builder.length() == 4 || builder.length() == 9) && builder.charAt(builder.length() - 1) != ' ') {
                    builder.insert(builder.length() - 1, ' ');
                }
            }
        }
        // setText fires any text watcher again. Text that is already formatted compares equal
        // here, so that second pass changes nothing.
        if (!builder.toString().equals(input.toString())) {
            int index = start + 1;
            // For example, with start 3 and a space now at index 3, a count of 0 gives index 5 and
            // any other count gives 3. With no space there, a count of 1 pulls the index back by
            // one.
            if (builder.charAt(start) == ' ') {
                if (count == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (count == 1) {
                    index--;
                }
            }
            et.setText(builder.toString());
            et.setSelection(index);
        }
    }

}
