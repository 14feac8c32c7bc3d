package so.plotline.insights;

/**
 * Plotline's campaign hooks.
 */
public final class c_2 {

    /** Receives a campaign's action: its id, the action's type, value, target and data. */
    public interface g_2 {
        void a(String campaignId, String actionType, String actionValue, String actionTarget,
               boolean fromUser, boolean closes, String actionData);
    }
}
