package app.video;

import java.util.List;

/**
 * Receives the flow targets found on screen in one search pass.
 */
public interface FlowTargetsCallback {
    void onResult(List<FlowTarget> targets);
}
