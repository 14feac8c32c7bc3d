/*
 * Pairs a mutable list of items of any type with a total that is set separately; reading the total
 * before it is set gives 0.
 */
package app.model.settlement;

import java.io.Serializable;
import java.util.ArrayList;

public final class TotalList<T> implements Serializable {
    public final ArrayList<T> renderableList = new ArrayList<>();
    private Number totalAmount;

    public Number getTotalAmount() {
        if (totalAmount==null)
            return 0;
        return totalAmount;
    }

    public void setTotalAmount(Number totalAmount){
        this.totalAmount = totalAmount;
    }
}
