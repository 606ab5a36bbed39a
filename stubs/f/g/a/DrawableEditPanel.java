// Stand-in for the drawable-sticker edit panel (f.g.a, not served): move, turn, size, tilt, colour, opacity and hue controls.
package f.g.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.adapters.ColorsListAdapter2;

public class DrawableEditPanel {

    /** What the panel's controls ask of the selected drawable sticker. */
    public interface DrawableEditListener {
        /** Width in px; the height follows. */
        void onDrawableSizeChanged(double size);

        /** Tilt around the X axis in degrees. */
        void onDrawableTiltChanged(float rotation);

        /** Tint colour (0 = none). */
        void onDrawableColorChanged(int color);

        /** Opacity 0..255. */
        void onDrawableOpacityChanged(double opacity);

        /** Hue turn in degrees. */
        void onDrawableHueChanged(float hue);

        /** A colour was picked. */
        void onDrawableColorPicked();

        void onDrawableMove(DrawableEditPanelBuilder.Direction direction);

        void c0(float alpha);

        /** Turn 2 degrees back. */
        void onRotateLeft();

        /** Turn 2 degrees on. */
        void onRotateRight();

        /** Grow. */
        void onEnlarge();

        /** Shrink. */
        void onShrink();

        /** Duplicate. */
        void onDuplicate();
    }

    private static final int MIN_SIZE = 20;
    private static final int[] TABS = {R.id.dp_tab_controls, R.id.dp_tab_size, R.id.dp_tab_tilt, R.id.dp_tab_color, R.id.dp_tab_opacity, R.id.dp_tab_hue};
    private static final int[] PAGES = {R.id.dp_page_controls, R.id.dp_page_size, R.id.dp_page_tilt, R.id.dp_page_color, R.id.dp_page_opacity, R.id.dp_page_hue};

    private final Context context;
    private final DrawableEditListener listener;
    private View view;
    private SeekBar opacity, hue;

    DrawableEditPanel(Context context, DrawableEditListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Builds the panel's view. */
    public void createView() {
        view = LayoutInflater.from(context).inflate(R.layout.drawable_edit_panel, null);
        for (int i = 0; i < TABS.length; i++) {
            final int page = i;
            view.findViewById(TABS[i]).setOnClickListener(v -> showPage(page));
        }
        showPage(0);
        click(R.id.ctl_left, () -> listener.onDrawableMove(DrawableEditPanelBuilder.Direction.LEFT));
        click(R.id.ctl_right, () -> listener.onDrawableMove(DrawableEditPanelBuilder.Direction.RIGHT));
        click(R.id.ctl_up, () -> listener.onDrawableMove(DrawableEditPanelBuilder.Direction.TOP));
        click(R.id.ctl_down, () -> listener.onDrawableMove(DrawableEditPanelBuilder.Direction.BOTTOM));
        click(R.id.ctl_rotate_left, listener::onRotateLeft);
        click(R.id.ctl_rotate_right, listener::onRotateRight);
        click(R.id.ctl_bigger, listener::onEnlarge);
        click(R.id.ctl_smaller, listener::onShrink);
        click(R.id.ctl_copy, listener::onDuplicate);

        SeekBar size = view.findViewById(R.id.dp_size);
        size.setMax(context.getResources().getDisplayMetrics().widthPixels - MIN_SIZE);
        size.setProgress(size.getMax() / 2);
        track(size, p -> listener.onDrawableSizeChanged(p + MIN_SIZE));
        track(view.findViewById(R.id.dp_tilt), p -> listener.onDrawableTiltChanged(p - 60));
        opacity = view.findViewById(R.id.dp_opacity);
        track(opacity, p -> listener.onDrawableOpacityChanged(p));
        hue = view.findViewById(R.id.dp_hue);
        track(hue, p -> listener.onDrawableHueChanged(p));

        TypedArray array = context.getResources().obtainTypedArray(R.array.panel_colors);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) colors[i] = array.getColor(i, 0);
        array.recycle();
        RecyclerView list = view.findViewById(R.id.dp_colors);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ColorsListAdapter2 adapter = new ColorsListAdapter2(context, ColorsListAdapter2.ColorStyle.CIRCLE, colors, -1, color -> {
            listener.onDrawableColorChanged((Integer) color);
            listener.onDrawableColorPicked();
        });
        list.setAdapter(adapter);
        click(R.id.dp_color_none, () -> {
            adapter.setSelectedPosition(-1);
            listener.onDrawableColorChanged(0);
        });
    }

    public View getView() {
        return view;
    }

    /** Shows the selected sticker's opacity (0..255). */
    public void showOpacity(int value) {
        opacity.setProgress(value);
    }

    /** Shows the selected sticker's hue (degrees). */
    public void showHue(float value) {
        hue.setProgress(Math.round(value));
    }

    private void showPage(int page) {
        for (int i = 0; i < PAGES.length; i++) {
            view.findViewById(PAGES[i]).setVisibility(i == page ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(TABS[i])).setTextColor(ContextCompat.getColor(context, i == page ? R.color.colorAccent : R.color.white));
        }
    }

    private void click(int id, Runnable action) {
        view.findViewById(id).setOnClickListener(v -> action.run());
    }

    private interface Progress {
        void changed(int progress);
    }

    /** Only the user's moves are passed on, not the values the panel is given. */
    private static void track(SeekBar seekBar, Progress progress) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (fromUser) progress.changed(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
