package model;

/** How a grid element lays out its children: how many columns, and the spacing in dp between them and between rows. */
public final class GridConfig {
    public int columns;
    public float columnSpacing;
    public float rowSpacing;
}
