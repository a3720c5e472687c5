/*
 * Acts as the per-item callback that findDanmakusAt passes to the visible list's forEach. It
 * writes each danmaku's bounds into the owner's shared clipRect and appends that danmaku to result
 * when the bounds meet the touch box.
 */
package danmaku.touch;

import collection.DanmakuList;

import model.DanmakuCollection;
import model.DanmakuStyle;

// Adds every visited danmaku that intersects the touch area to the result list.
public final class DanmakuHitVisitor extends DanmakuCollection.Visitor {

	public final DanmakuTouchHandler owner;
	public final float touchX;
	public final float touchY;
	public final DanmakuCollection result;

	public DanmakuHitVisitor(DanmakuTouchHandler owner, float touchX, float touchY, DanmakuCollection result) {
		this.owner = owner;
		this.touchX = touchX;
		this.touchY = touchY;
		this.result = result;
	}

	@Override
	public final int visit(Object object) {
		DanmakuStyle danmaku = (DanmakuStyle) object;
		this.owner.clipRect.set(danmaku.left(), danmaku.top(), danmaku.right(), danmaku.bottom());
		DanmakuTouchHandler danmakuTouchHandler = this.owner;
		// RectF.intersect also shrinks clipRect to the overlap, which the next visit overwrites.
		// The box is centred on the touch point with half-sizes downX and downY. For example, a
		// touch at (100, 50) with offsets (10, 20) gives x from 90 to 110 and y from 30 to 70.
		if (danmakuTouchHandler.clipRect.intersect(this.touchX - danmakuTouchHandler.downX, this.touchY - danmakuTouchHandler.downY, this.touchX + danmakuTouchHandler.downX, this.touchY + danmakuTouchHandler.downY)) {
			((DanmakuList) this.result).add(danmaku);
		}
		// Returns 0 for every item, whether or not it was a hit.
		return 0;
	}
}
