// Stand-in: the text field's end-icon helper of the material library, kept under its obfuscated package; only the members the app calls.
package textfield;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public class SearchFieldHolder {
    public EditText editText;
    public AutoCompleteTextView inputView;
    public boolean popupShowing;

    public SearchFieldHolder(EditText editText) {
        this.editText = editText;
        if (editText instanceof AutoCompleteTextView) inputView = (AutoCompleteTextView) editText;
    }

    /** Shows the end icon only while the field holds text. */
    public void updateState() {
    }

    public void updatePopupState(boolean showing) {
    }
}
