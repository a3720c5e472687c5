// Stand-in: QuickJS's script object, over a Rhino object.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class JSObject {
    final QuickJSContext context;
    final Scriptable value;

    JSObject(QuickJSContext context, Scriptable value) {
        this.context = context;
        this.value = value;
    }

    public Object getProperty(String name) {
        Context.enter();
        try {
            return context.wrap(ScriptableObject.getProperty(value, name));
        } finally {
            Context.exit();
        }
    }

    /** Sets a Java function that scripts call by the name. */
    public void setProperty(String name, JSCallFunction function) {
        Context.enter();
        try {
            ScriptableObject.putProperty(value, name, new org.mozilla.javascript.BaseFunction() {
                @Override
                public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                    Object[] values = new Object[args.length];
                    for (int i = 0; i < args.length; i++) values[i] = context.wrap(args[i]);
                    return context.unwrap(function.call(values));
                }
            });
        } finally {
            Context.exit();
        }
    }

    public JSObject getJSObject(String name) {
        return (JSObject) getProperty(name);
    }

    public JSFunction getJSFunction(String name) {
        return (JSFunction) getProperty(name);
    }

    public String stringify() {
        Context cx = QuickJSContext.enter();
        try {
            return (String) NativeJSON.stringify(cx, context.scope, value, null, null);
        } finally {
            Context.exit();
        }
    }
}
