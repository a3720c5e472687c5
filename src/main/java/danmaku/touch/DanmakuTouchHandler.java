/*
 * Turns gestures on a danmaku view into click callbacks. Events reach gestureListener through the
 * detector built in the constructor. onDown and onLongPress copy the view's X and Y offsets into
 * downX and downY, and findDanmakusAt then uses them as the half-size of a box around the touch
 * point. dispatchClick passes the hits to the view's listener as either a click or a long click.
 * clipRect is scratch space shared with the hit visitor on every search.
 */
package danmaku.touch;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import collection.DanmakuList;

import model.DanmakuCollection;

import ui.DanmakuDisplay;

public final class DanmakuTouchHandler {
	
	public DanmakuDisplay danmakuView;
	public RectF clipRect;
	public final GestureDetector gestureDetector;
	public final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public final boolean onDown(MotionEvent motionEvent) {
			DanmakuDisplay iDanmakuView = DanmakuTouchHandler.this.danmakuView;
			if (iDanmakuView == null || iDanmakuView.getOnDanmakuClickListener() == null) {
				return false;
			} else {
				// The offsets are captured at touch-down, so a later single-tap search uses the
				// box as it was set at that moment.
				DanmakuTouchHandler.this.downX = DanmakuTouchHandler.this.danmakuView.getXOff();
				DanmakuTouchHandler.this.downY = DanmakuTouchHandler.this.danmakuView.getYOff();
				return true;
			}
		}

		@Override
		public final void onLongPress(MotionEvent motionEvent) {
			if (DanmakuTouchHandler.this.danmakuView.getOnDanmakuClickListener() == null) {
				return;
			} else {
				// The offsets are refreshed before the long-press search. An empty hit list
				// dispatches nothing.
				DanmakuTouchHandler.this.downX = DanmakuTouchHandler.this.danmakuView.getXOff();
				DanmakuTouchHandler.this.downY = DanmakuTouchHandler.this.danmakuView.getYOff();
				DanmakuCollection danmakuCopy = findDanmakusAt(DanmakuTouchHandler.this, motionEvent.getX(), motionEvent.getY());
				if (!((DanmakuList) danmakuCopy).isEmpty()) {
					dispatchClick(DanmakuTouchHandler.this, danmakuCopy, true);
				}
			}
		}

		@Override
		public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
			DanmakuCollection danmakuCopy = findDanmakusAt(DanmakuTouchHandler.this, motionEvent.getX(), motionEvent.getY());
			boolean z = false;
			if (!((DanmakuList) danmakuCopy).isEmpty()) {
				z = dispatchClick(DanmakuTouchHandler.this, danmakuCopy, false);
			}

			// The view-level click runs when no danmaku was hit or when the danmaku listener
			// returned false. The tap therefore reports true only if one of the two handlers
			// consumed it.
			if (!z) {
				DanmakuDisplay.OnDanmakuClickListener onDanmakuClickListener = DanmakuTouchHandler.this.danmakuView.getOnDanmakuClickListener();
				if (onDanmakuClickListener != null) {
					z = onDanmakuClickListener.onViewClick();
				} else {
					z = false;
				}
			}

			return z;
		}
	};
	public float downX;
	public float downY;

	public DanmakuTouchHandler(DanmakuDisplay iDanmakuView) {
		this.danmakuView = iDanmakuView;
		this.clipRect = new RectF();
		// The display passed in must also be an android View, because its Context builds the
		// detector. Otherwise the cast throws ClassCastException.
		gestureDetector = new GestureDetector(((View) iDanmakuView).getContext(), gestureListener);
	}

	public static boolean dispatchClick(DanmakuTouchHandler touchHander, DanmakuCollection danmakuTouchHandler, boolean z) {
		// Returns the listener's result, or false when no listener is set. z chooses
		// onDanmakuLongClick over onDanmakuClick.
		DanmakuDisplay.OnDanmakuClickListener onDanmakuClickListener = touchHander.danmakuView.getOnDanmakuClickListener();
		boolean onDanmakuLongClick = false;
		if (onDanmakuClickListener != null) {
			if (z) {
				onDanmakuLongClick = onDanmakuClickListener.onDanmakuLongClick(danmakuTouchHandler);
			} else {
				onDanmakuLongClick = onDanmakuClickListener.onDanmakuClick(danmakuTouchHandler);
			}
		}
		return onDanmakuLongClick;
	}

	// Collects the visible danmakus whose bounds intersect the area spanned by the view offsets around the touch point.
	public static DanmakuCollection findDanmakusAt(DanmakuTouchHandler danmakuTouchHandler, float x, float y) {
		DanmakuList danmakuCopy = new DanmakuList(0, false);
		// clipRect is emptied so that no bounds carry over from an earlier search.
		danmakuTouchHandler.clipRect.setEmpty();
		DanmakuCollection retainer = danmakuTouchHandler.danmakuView.getCurrentVisibleDanmakus();
		// A null or empty visible list returns the new empty collection rather than null, so
		// callers can call isEmpty on the result directly.
		if (retainer != null && !((DanmakuList) retainer).isEmpty()) {
			((DanmakuList) retainer).forEach(new DanmakuHitVisitor(danmakuTouchHandler, x, y, danmakuCopy));
		}
		return danmakuCopy;
	}
}
