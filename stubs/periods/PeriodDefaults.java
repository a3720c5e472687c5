// Stand-in: media3 internals under obfuscated names (library code merged into the app's tasks); only the members those tasks touch.
package periods;

import source.PeriodSource;

public final class PeriodDefaults {
    public static final PeriodSource.PeriodId DEFAULT_ID = new PeriodSource.PeriodId(new Object());
}
