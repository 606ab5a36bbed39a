/*
 * Builds preset image filters by slot number and keeps the latest one built for each slot in a
 * shared static array, so every caller shares it. Each call to getFilter constructs a fresh
 * PresetFilterN for slots 0 to 17, stores it in that slot and returns whatever the slot then
 * holds. A construction failure is swallowed, so the caller may get an earlier instance or null.
 */
package com.ElbeRel.storymaker.utils;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import app.filters.BaseFilter;
import app.filters.PresetFilter0;
import app.filters.PresetFilter1;
import app.filters.PresetFilter2;
import app.filters.PresetFilter3;
import app.filters.PresetFilter4;
import app.filters.PresetFilter5;
import app.filters.PresetFilter6;
import app.filters.PresetFilter7;
import app.filters.PresetFilter8;
import app.filters.PresetFilter9;
import app.filters.PresetFilter10;
import app.filters.PresetFilter11;
import app.filters.PresetFilter12;
import app.filters.PresetFilter13;
import app.filters.PresetFilter14;
import app.filters.PresetFilter15;
import app.filters.PresetFilter16;
import app.filters.PresetFilter17;

public class FilterFactory extends GPUImageFilter {
	/**
	 * Holds one entry per preset, indexed by position; it is created on first use and lives for
	 * the lifetime of the class.
	 */
	private static BaseFilter[] filters;

	// Creates a new filter for the given slot; if construction fails the slot keeps its previous value.
	public static BaseFilter getFilter(final Context context, final int position) {
		// The size of 18 matches the cases 0 to 17 below; adding a preset needs both a new case
		// and a larger array.
		if (filters == null) filters = new BaseFilter[18];

		// Every case rebuilds its filter on each call, so the instance from an earlier call for
		// the same position is replaced rather than reused.
		switch (position) {
			case 0:
				try {
					// For example, getFilter(ctx, 0) twice yields two different PresetFilter0
					// objects; if the second constructor throws, the first is returned again.
					filters[position] = new PresetFilter0(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 1:
				try {
					filters[position] = new PresetFilter1(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 2:
				try {
					filters[position] = new PresetFilter2(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 3:
				try {
					filters[position] = new PresetFilter3(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 4:
				try {
					filters[position] = new PresetFilter4(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 5:
				try {
					filters[position] = new PresetFilter5(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 6:
				try {
					filters[position] = new PresetFilter6(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 7:
				try {
					filters[position] = new PresetFilter7(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 8:
				try {
					filters[position] = new PresetFilter8(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 9:
				try {
					filters[position] = new PresetFilter9(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 10:
				try {
					filters[position] = new PresetFilter10(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 11:
				try {
					filters[position] = new PresetFilter11(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 12:
				try {
					filters[position] = new PresetFilter12(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 13:
				try {
					filters[position] = new PresetFilter13(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 14:
				try {
					filters[position] = new PresetFilter14(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 15:
				try {
					filters[position] = new PresetFilter15(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 16:
				try {
					filters[position] = new PresetFilter16(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			case 17:
				try {
					filters[position] = new PresetFilter17(context);
				} catch (Throwable ignore) {
					// ignore
				}
				break;
			// A position outside 0 to 17 builds nothing, and the array read below then throws
			// ArrayIndexOutOfBoundsException.
			default:
				break;
		}
		// This is null when the slot has never been built successfully.
		return filters[position];
	}
}
