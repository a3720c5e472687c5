// Stand-in for QuickJS's script function (the served jar has no native library for this machine): calls the Java function it wraps.
package com.whl.quickjs.wrapper;

import java.util.function.Function;

public class JSFunction {
    private final Function<Object[], Object> body;

    public JSFunction(Function<Object[], Object> body) {
        this.body = body;
    }

    public Object call(Object... args) {
        return body.apply(args);
    }
}
