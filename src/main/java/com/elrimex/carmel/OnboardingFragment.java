/*
 * Inflates one of four onboarding layouts, chosen by the "type" string in the fragment arguments.
 * Screens 2 and 3 carry a text field that is prefilled from preferences and saved again either
 * when it loses focus or when the keyboard's done action fires. Both save paths store only
 * non-empty text, under a key that Constants.getKeyByTag builds from the field and the screen
 * type, so clearing the field leaves the earlier value stored. The done path also asks the host
 * OnboardingActivity to hide the keyboard.
 */
package com.elrimex.carmel;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class OnboardingFragment extends Fragment {

    /**
     * Overwritten in onCreateView from the arguments; the save paths read it later to decide
     * whether to save and under which key.
     */
    String type = "screen_1";
    View v;

    EditText et1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle mArgs = getArguments();
        type = "screen_1";

        if (mArgs != null) {
            type = mArgs.getString("type");
        }

        // Maps the type string to an index. Any other string leaves -1, so no layout is inflated
        // and v keeps its previous value, which is null on a fresh fragment.
        int onBoardingType = -1;

        switch (type) {
            case "screen_1": onBoardingType = 0; break;
            case "screen_2": onBoardingType = 1; break;
            case "screen_3": onBoardingType = 2; break;
            case "screen_4": onBoardingType = 3; break;
        }

        switch(onBoardingType) {
            case 0:
                v = inflater.inflate(R.layout.onbording_screen1, container, false);
                break;
            case 1:
                v = inflater.inflate(R.layout.onbording_screen2, container, false);
                // et1 is assigned only on screens 2 and 3; the save paths check the type before
                // they read it.
                et1 = v.findViewById(R.id.edtxt1);
                et1.setOnFocusChangeListener(textFocus);
                // Prefills the field with the value saved earlier under the same key that saveText
                // writes to.
                et1.setText(Constants.getPrefsByKey(getActivity(), Constants.getKeyByTag(et1, "screen_2")));
                et1.setOnEditorActionListener(editorListener);
                break;
            case 2:
                v = inflater.inflate(R.layout.onbording_screen3, container, false);
                et1 = v.findViewById(R.id.edtxt1);
                et1.setOnFocusChangeListener(textFocus);
                et1.setText(Constants.getPrefsByKey(getActivity(), Constants.getKeyByTag(et1, "screen_3")));
                et1.setOnEditorActionListener(editorListener);
                break;
            case 3:
                v = inflater.inflate(R.layout.onbording_screen4, container, false);
                break;
        }

        return v;
    }

    View.OnFocusChangeListener textFocus = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // v here is the focused view; saving reads et1 and the fragment's type.
            if(!hasFocus) saveText();
        }
    };

    // Only the screens with a text field store their input
    boolean saveText(){
        // Uses its own numbering: screen_2 is 0 and screen_3 is 1. Any other type returns false
        // before et1 is read, and on screens 1 and 4 et1 was never assigned.
        int onBoardingType = -1;
        switch (type) {
            case "screen_2": onBoardingType = 0; break;
            case "screen_3": onBoardingType = 1; break;
        }
        switch (onBoardingType) {
            case 0: case 1: break;
            default: return false;
        }

        String text = et1.getText().toString();
        Log.d("saveText", "TEXT ======== Focus " + text + " tag " + type);

        // Empty text is skipped, so erasing the field does not overwrite the stored value.
        if(!TextUtils.isEmpty(text))
            Constants.savePrefsByKey(getActivity(), Constants.getKeyByTag(et1, type), text);

        // Returns true for the text screens even when nothing was stored; the focus listener
        // ignores the result.
        return true;
    }

    TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener(){

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // Only the done action is handled; returning false for other actions lets the default
            // handling run.
            if(actionId == EditorInfo.IME_ACTION_DONE){
                int onBoardingType = -1;
                switch (type) {
                    case "screen_2": onBoardingType = 0; break;
                    case "screen_3": onBoardingType = 1; break;
                }

                switch (onBoardingType) {
                    case 0: case 1: break;
                    // On screens without a text field, the done action is consumed without saving
                    // anything.
                    default: return true;
                }

                // This reads the callback's own view, not the et1 field, although on these screens
                // they are the same view.
                String text = v.getText().toString();
                Log.d("onEditorAction", "TEXT ======== onEditorAction() " + type + " = " + text);

                if(!TextUtils.isEmpty(text))
                    Constants.savePrefsByKey(getActivity(), Constants.getKeyByTag(v, type), text);

                ((OnboardingActivity)getActivity()).hideKeyboard();

                // Before this, the keyboard is hidden through a cast that requires the host
                // activity to be an OnboardingActivity. Returning true marks the action as
                // handled.
                return true;
            }
            else return false;

        }
    };
}
