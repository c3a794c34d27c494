/*
 * Holds one static integer resource id in an abstract, uninstantiable holder class.
 */
package app.res3;

public abstract class ResourceIds {
    /**
     * A compile-time constant, so referencing classes inline its value.
     */
    public static final int resourceId = 2131952820;
}
