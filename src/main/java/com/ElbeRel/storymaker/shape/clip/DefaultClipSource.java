/*
 * Supplies a clip path from a pluggable PathCreator. prepare asks the creator for a path at a
 * given size and copies it into a single reused Path, which getPath and getShapePath both return.
 * The source counts as ready only when a creator is set and that creator reports itself ready.
 */
package com.ElbeRel.storymaker.shape.clip;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class DefaultClipSource implements ClipSource {

	protected final Path path = new Path();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private PathCreator creator = null;

	public DefaultClipSource() {

		// When ShapeFrameLayout composites the mask with DST_IN, only the alpha of what this paint
		// draws counts.
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1.0f);
	}

	@Override
	public boolean isReady() {
		return creator != null && creator.isReady();
	}

	@Override
	public void prepare(int width, int height) {
		// create path
		this.path.reset();
		Path pathResult = createPath(width, height);
		// A null result from the creator, or no creator at all, leaves the path empty after the
		// reset.
		if (pathResult != null)
			this.path.set(pathResult);
	}

	@Override
	public Path getPath(int w, int h) {
		// Both getters return the same Path instance and ignore the size arguments, so a caller
		// that keeps the Path sees the changes made by the next prepare.
		return path;
	}

	@Override
	public Paint getPaint() {
		return paint;
	}

	@Override
	public Path getShapePath() {
		return path;
	}

	protected final Path createPath(int w, int h) {

		if (creator != null) {
			return creator.createPath(w, h);
		}
		return null;
	}

	public void setCreator(PathCreator creator) {
		this.creator = creator;
	}

	///////////////////////////////////////////
	// PathCreator
	///////////////////////////////////////////

	public static interface PathCreator {
		Path createPath(int w, int h);

		boolean isReady();
	}
}
