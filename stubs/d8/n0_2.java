package d8;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Stand-in for the obfuscated Guava regular ImmutableList: e is the empty list. */
public final class n0_2 {
    public static final List e = ImmutableList.of();
}
