package app.insights;

import java.util.List;

import model.DecisionEvent;

/** Told which queued decision events were approved and which were terminated. */
public interface DecisionListener {
    void applyDecisions(List<DecisionEvent> approved, List<DecisionEvent> terminate);
}
