/*
 * Hides the soft keyboard through the input method service, using the window token of the
 * activity's focused view, and does nothing when no view has focus.
 */
package com.weldenix.usedcarvalue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiHelper {

    /**
     * Hide the soft keyboard from the window of the focused view
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
