/*
 * Holds one shared upper limit, MAX_AMOUNT, fixed at 99999.
 */
package app.constants;

public interface AppConstants {

    Integer MAX_AMOUNT = 99999;
}
