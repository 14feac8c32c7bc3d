package inappupdate;

/**
 * The in-app update the remote configuration asks for ("in_app_update").
 */
public enum UpdateType {
    NoUpdate(0),
    FlexibleUpdate(1),
    ImmediateUpdate(2);

    private final int updateType;

    UpdateType(int updateType) {
        this.updateType = updateType;
    }

    public int getUpdateType() {
        return updateType;
    }
}
