/*
 * Serializable holder that builds a form of type T, clears it, and receives messages.
 */
package app.callback;

import errors.FormException;

import com.dorvavo.app.helperPackages.baseClasses.MessageListener;

import java.io.Serializable;

public interface FormHolder<T> extends MessageListener, Serializable {

    T getForm() throws FormException;

    void clearForm();

    @Override
    void onMessage(int what, Object data);
}
