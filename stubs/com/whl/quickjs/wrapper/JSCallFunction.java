// Stand-in: QuickJS's Java callback that scripts call.
package com.whl.quickjs.wrapper;

public interface JSCallFunction {
    Object call(Object... args);
}
