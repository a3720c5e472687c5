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
