/*
 * Holds one process-wide untyped list, shared through a static field.
 */
package app.core;

import java.util.ArrayList;

public abstract class ItemRegistry {

    public static final ArrayList items = new ArrayList();

}
