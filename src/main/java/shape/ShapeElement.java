package shape;

/** Base of the plain shape value classes (app.util2.FloatRect). */
public abstract class ShapeElement {
}
