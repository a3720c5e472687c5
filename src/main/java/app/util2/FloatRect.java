/*
 * Mutable holder of four float edges and a ratio, adding no methods of its own.
 */
package app.util2;

import shape.ShapeElement;

public final class FloatRect extends ShapeElement implements Cloneable {

    public float left;
    public float top;
    public float right;
    public float bottom;

    public float ratio;
}
