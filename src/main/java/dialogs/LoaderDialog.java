package dialogs;

import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.dorvavo.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shown when the location permission was denied for good: its button closes it and lets the
 * address screen open the app's settings.
 */
public final class LoaderDialog extends BottomSheetDialog {

    public interface Listener {
        void hideKeyboard2();
    }

    private LoaderDialog(Fragment host) {
        super(host.requireContext());
        setContentView(R.layout.bottom_sheet_order_qr_location);
        Listener listener = (Listener) host;
        Button button = findViewById(R.id.button_action);
        button.setOnClickListener(view -> {
            dismiss();
            listener.hideKeyboard2();
        });
    }

    public static LoaderDialog newInstance(Fragment host) {
        return new LoaderDialog(host);
    }
}
