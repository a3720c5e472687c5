/*
 * Holds a single shared list of log adapters that other code adds to and reads.
 */
package logging;

import java.util.ArrayList;
import java.util.List;

import util.LogAdapter;

/** The registered log adapters. */
public final class LogRegistry {
    public static final LogRegistry INSTANCE = new LogRegistry();
    /**
     * A plain ArrayList, so concurrent changes need outside locking.
     */
    public final List<LogAdapter> adapters = new ArrayList<>();
}
