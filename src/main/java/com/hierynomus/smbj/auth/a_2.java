/*
 * A two-mode predicate chosen by the int given at construction, in which the held object is cast
 * differently for each mode.
 */
package com.hierynomus.smbj.auth;

import common.Defaults;

import com.hierynomus.ntlm.messages.NtlmChallenge;
import com.hierynomus.ntlm.messages.NtlmNegotiateFlag;

import config.ConfigItem;

import java.util.function.Predicate;

public final class a_2 implements Predicate {
    public final int a;
    public final Object b;

    public a_2(Object o, int i) {
        a = i;
        b = o;
    }

    @Override
    public final boolean test(Object negotiated) {
        // Mode 0 treats the held object as an NTLM challenge and tests whether its negotiate flags
        // contain the argument flag; any other mode compares the argument's "service" string,
        // defaulting to an empty string, with the held target text.
        switch (this.a) {
            case 0:
                return ((NtlmChallenge) this.b).getNegotiateFlags().contains((NtlmNegotiateFlag) negotiated);
            default:
                String target = (String) this.b;
                ConfigItem info = (ConfigItem) negotiated;
                String key = Defaults.VALUE;
                return info.getString("service", "").equals(target);
        }
    }
}
