/*
 * A contract for supplying a mask path and paint sized to a view, with a readiness check before
 * use.
 */
package com.ElbeRel.storymaker.shape.clip;

import android.graphics.Paint;
import android.graphics.Path;

public interface ClipSource {

	boolean isReady();

	void prepare(int width, int height);

	Path getPath(int width, int height);

	Paint getPaint();

	Path getShapePath();
}
