/*
 * Reads typed Serializable extras: "pgRequest" as a HashMap and "esign_state" as an EsignState,
 * using the class-checked getSerializableExtra overload available from API 33.
 */
package app.payment.response;

import android.content.Intent;

import in.torvenor.sdk.esign.model.EsignState;

import java.io.Serializable;
import java.util.HashMap;

public final class IntentExtras {
    public static Serializable getPgRequest(Intent requestIntent) {
        return requestIntent.getSerializableExtra("pgRequest", HashMap.class);
    }

    public static Serializable getEsignState(Intent intent) {
        return intent.getSerializableExtra("esign_state", EsignState.class);
    }
}
