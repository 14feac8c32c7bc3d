/*
 * Extends MessageView without adding methods, so it requires only showText.
 */
package app.views;

public interface ContentView extends MessageView{
}
