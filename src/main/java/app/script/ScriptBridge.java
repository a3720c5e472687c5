package app.script;

import com.whl.quickjs.wrapper.JSCallFunction;

import app.live.ResultHolder;

public final class ScriptBridge {
  public final ResultHolder<Object> callbacks = new ResultHolder<>();
  // Passes the first argument of each JS call on to the holder.
  public final JSCallFunction bridgeFunction = new JSCallFunction() {
@Override
public final Object call(Object... args) {
// Extra arguments are dropped; a call with no arguments throws. JS receives null back.
callbacks.set(args[0]);
return null;
}
};
}
