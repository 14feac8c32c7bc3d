/*
 * One widget_data row: element id, serialized JSON and update time.
 */
package app.plotline.store;

public final class WidgetData {
    public String clientElementId;

    public String widgetData;

    public Long lastUpdated;

}
