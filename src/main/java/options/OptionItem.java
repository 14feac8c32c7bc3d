package options;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.click.SettingsClickListener;
import so.plotline.insights.R;

/**
 * One answer of a multiple-answer question: a click toggles it, and the submit button sends the
 * ids of the checked ones.
 */
public final class OptionItem extends LinearLayout {
    private final String optionId;
    public boolean checked;

    public OptionItem(Context context, String optionId, String optionText, String imageUrl, int imageSize) {
        super(context);
        this.optionId = optionId;
        View.inflate(context, R.layout.plotline_multi_correct_option_layout, this);
        CheckableOptionItemView.bind(this, optionText, imageUrl, imageSize);
        setIsSelected(false);
        setOnClickListener(new SettingsClickListener(this, 10));
    }

    public String getOptionId() {
        return optionId;
    }

    public void setIsSelected(boolean selected) {
        checked = selected;
        ((CheckBox) findViewById(R.id.checkbox)).setChecked(selected);
        CheckableOptionItemView.setBox(this, selected);
    }
}
