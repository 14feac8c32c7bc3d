package com.dorvavo.app.helperPackages.baseClasses;

import java.io.Serializable;

/**
 * <h1>
 * MessageListener.class
 * </h1>
 * <p>
 * An interface listens to {@link #onMessage(int, Object)} callback
 * It notifies clients about any events generated
 *
 */
public interface MessageListener extends Serializable {
    /**
     * Callback which gets invoked when an event is triggered
     *
     * @param msg Integer value specifying type of event
     * @param obj Object which contains data about triggered event
     */
    void onMessage(int msg, Object obj);
}
