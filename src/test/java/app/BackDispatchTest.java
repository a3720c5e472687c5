/*
 * Exercises back-press dispatch: a controller holding callbacks, lambdas that recompute its
 * enabled flag and select, dispatch to and clear the current callback, and a runner that drains
 * queued work. The first test calls these lambdas by hand in the order owner update, selection,
 * dispatch, clear. It checks that only the newest enabled callback records a press. The second
 * checks that pending work runs in insertion order and is not rerun by a later drain.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.dispatch.BackCallback;
import app.dispatch.BackGestureEvent;
import app.dispatch.BackPressController;
import app.dispatch.ClearCurrentCallbackLambda;
import app.dispatch.DeferredRunner;
import app.dispatch.FindEnabledCallbackLambda;
import app.dispatch.UpdateCurrentCallbackLambda;
import app.dispatch.UpdateOwnerLambda;

import common.VoidResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BackDispatchTest {
    /**
     * Log of names whose handleBackPress ran; JUnit 4 builds a new test instance per method, so
     * each test starts with an empty list.
     */
    private final List<String> pressed = new ArrayList<>();

    private BackCallback callback(String name, boolean enabled) {
        return new BackCallback(enabled) {
            @Override
            public void handleBackPress() {
                pressed.add(name);
            }
        };
    }

    @Test
    public void backPressReachesNewestEnabledCallback() {
        BackPressController controller = new BackPressController();
        BackCallback first = callback("first", true);
        BackCallback second = callback("second", true);
        controller.callbacks.add(first);
        controller.callbacks.add(second);
        // Added last but disabled, so selection must skip it and land on second even though this
        // one is newer in the list.
        controller.callbacks.add(callback("disabled", false));
        new UpdateOwnerLambda(controller).invoke();
        assertTrue(controller.hasEnabledCallbacks);
        new UpdateCurrentCallbackLambda(controller).invoke(new BackGestureEvent());
        assertSame(second, controller.currentCallback);
        // After this dispatch and the clear that follows, the log must hold exactly one press,
        // from second.
        assertEquals(VoidResult.INSTANCE, new FindEnabledCallbackLambda(controller).invoke(new BackGestureEvent()));
        new ClearCurrentCallbackLambda(controller).invoke();
        assertNull(controller.currentCallback);
        assertEquals(List.of("second"), pressed);
        // With both enabled callbacks switched off none remain, so the owner flag turns false,
        // selection yields null and the next clear must add no press.
        second.enabled = false;
        first.enabled = false;
        new UpdateOwnerLambda(controller).invoke();
        assertFalse(controller.hasEnabledCallbacks);
        new UpdateCurrentCallbackLambda(controller).invoke(new BackGestureEvent());
        assertNull(controller.currentCallback);
        new ClearCurrentCallbackLambda(controller).invoke();
        assertEquals(List.of("second"), pressed);
        // A null gesture event must fail with NullPointerException rather than be ignored.
        try {
            new UpdateCurrentCallbackLambda(controller).invoke(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void deferredRunnerRunsPendingInOrderOnce() {
        // Runnable::run executes each task inline, so drained work has finished when drainPending
        // returns; the second argument is a no-op lambda returning VoidResult.INSTANCE.
        DeferredRunner runner = new DeferredRunner(Runnable::run, () -> VoidResult.INSTANCE);
        List<Integer> ran = new ArrayList<>();
        runner.pending.add(() -> { ran.add(1); return VoidResult.INSTANCE; });
        runner.pending.add(() -> { ran.add(2); return VoidResult.INSTANCE; });
        runner.drainPending();
        // A second drain must not rerun anything: ran stays [1, 2] and completed is set.
        runner.drainPending();
        assertTrue(runner.completed);
        assertEquals(List.of(1, 2), ran);
    }
}
