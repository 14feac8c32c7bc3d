package app.text;

import app.agent.AddAgentDialog;

import com.dorvavo.app.helperPackages.baseClasses.AmountTextWatcher;

/** A field's text as it is typed, for a target by kind: 8 is the name the add-agent dialog sends. */
public final class TextChangeCallback implements AmountTextWatcher.TextListener {
    public final Object target;
    public final int kind;

    public TextChangeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTextChanged(String text) {
        ((AddAgentDialog) target).selectedName = text;
    }
}
