package model;

/** An element the SDK has located on a screen (InsightsManager.cache keeps them by screen and element id). */
public final class TrackedElement {
}
