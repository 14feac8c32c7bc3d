// Stand-in for the Cashfree payment gateway SDK (not served): what a request's body is made from.
package gd;

/** Gives a gateway request its body; the stand-in sends no request, so it reads none. */
public interface a_2 {
}
