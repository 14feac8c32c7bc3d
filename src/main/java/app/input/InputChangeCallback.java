package app.input;

import app.agent.AddAgentDialog;

import com.dorvavo.app.helperPackages.baseClasses.AmountTextWatcher;

/** A field's text as it is typed, for a target by kind: 6 is the mobile number the add-agent dialog sends. */
public final class InputChangeCallback implements AmountTextWatcher.TextListener {
    public final Object target;
    public final int kind;

    public InputChangeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTextChanged(String text) {
        ((AddAgentDialog) target).selectedMobile = text;
    }
}
