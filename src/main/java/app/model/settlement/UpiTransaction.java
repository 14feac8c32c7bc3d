/*
 * Adds Serializable to UPITxnModel without fields or methods of its own.
 */
package app.model.settlement;

import com.dorvavo.app.appUseCases.home.models.UPITxnModel;

import java.io.Serializable;

public final class UpiTransaction extends UPITxnModel implements Serializable {
}
