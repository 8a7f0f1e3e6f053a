/*
 * One shared, untyped, unsynchronized list reachable statically from anywhere.
 */
package phonelogin.ui;

import java.util.ArrayList;

public abstract class ItemRegistry {

    public static final ArrayList items = new ArrayList<>();
}
