// Stand-in: QuickJS's script function (its jar has no native library for this machine): calls a Rhino function, or
// the Java function it wraps.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;

public class JSFunction extends JSObject {
    private final java.util.function.Function<Object[], Object> body;

    public JSFunction(java.util.function.Function<Object[], Object> body) {
        super(null, null);
        this.body = body;
    }

    JSFunction(QuickJSContext context, Function function) {
        super(context, function);
        this.body = null;
    }

    public Object call(Object... args) {
        if (body != null) return body.apply(args);
        Context cx = QuickJSContext.enter();
        try {
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) values[i] = context.unwrap(args[i]);
            return context.wrap(((Function) value).call(cx, context.scope, context.scope, values));
        } finally {
            Context.exit();
        }
    }
}
