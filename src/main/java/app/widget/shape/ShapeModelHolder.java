package app.widget.shape;

import shapes.ShapeModel;

/**
 * Gives read and write access to a view's shape model.
 */
public interface ShapeModelHolder {
    void setShapeModel(ShapeModel shapeModel);
    ShapeModel getShapeModel();
}
