package app.drawable;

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
import com.ElbeRel.storymaker.adapters.BackgroundAdapter;
import com.ElbeRel.storymaker.adapters.ColorsListAdapter2;
import com.ElbeRel.storymaker.adapters.FontListAdapter;
import com.ElbeRel.storymaker.listeners.ColorPickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The text-sticker edit panel: a row of tabs over one page of controls each (move/turn/size/copy/edit,
 * font, style and size, colour, background, shadow, texture, opacity). Every control calls the
 * listener, which applies it to the selected text sticker.
 */
public class i_2 {

    /** What the panel's controls ask of the selected text sticker. */
    public interface a {
        void S(h_2.j_2 style);

        /** A page of the panel was opened. */
        void V();

        /** A background colour was picked. */
        void c();

        /** A text colour was picked. */
        void b();

        /** A shadow colour was picked. */
        void f();

        /** Text opacity 0..255. */
        void g(float opacity);

        /** Font asset path. */
        void k0(String font);

        void Q(h_2.i_2 direction);

        /** Letter spacing in hundredths of an em. */
        void X(double spacing);

        /** Text size in px. */
        void W(double size);

        /** Edit the text. */
        void N();

        /** Text colour. */
        void O(int color);

        void G(h_2.e_2 alignment);

        /** Shadow colour. */
        void r(int color);

        /** Background colour. */
        void i(int color);

        /** Shadow offset in dp. */
        void B(String offset);

        /** Shadow blur in dp. */
        void D(String blur);

        /** Texture 1..10 (pattern1..pattern10), 0 for none. */
        void t(int position);

        /** No background. */
        void n0();

        /** Background opacity 0..255. */
        void j(float opacity);

        /** Turn 2 degrees back. */
        void a();

        /** Turn 2 degrees on. */
        void h();

        /** Grow. */
        void d();

        /** Shrink. */
        void e();

        /** Duplicate. */
        void l();
    }

    private static final int MIN_SIZE = 8;
    private static final int[] TABS = {R.id.tp_tab_controls, R.id.tp_tab_font, R.id.tp_tab_style, R.id.tp_tab_color, R.id.tp_tab_bg, R.id.tp_tab_shadow, R.id.tp_tab_texture, R.id.tp_tab_opacity};
    private static final int[] PAGES = {R.id.tp_page_controls, R.id.tp_page_font, R.id.tp_page_style, R.id.tp_page_color, R.id.tp_page_bg, R.id.tp_page_shadow, R.id.tp_page_texture, R.id.tp_page_opacity};

    private final Context context;
    private final a listener;
    private View view;
    private SeekBar size, spacing, opacity;

    i_2(Context context, a listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Builds the panel's view. */
    public void a() {
        view = LayoutInflater.from(context).inflate(R.layout.text_edit_panel, null);
        for (int i = 0; i < TABS.length; i++) {
            final int page = i;
            view.findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(page);
                    listener.V();
                }
            });
        }
        showPage(0);
        click(R.id.ctl_left, new Runnable() {
            @Override
            public void run() {
                listener.Q(h_2.i_2.LEFT);
            }
        });
        click(R.id.ctl_right, new Runnable() {
            @Override
            public void run() {
                listener.Q(h_2.i_2.RIGHT);
            }
        });
        click(R.id.ctl_up, new Runnable() {
            @Override
            public void run() {
                listener.Q(h_2.i_2.TOP);
            }
        });
        click(R.id.ctl_down, new Runnable() {
            @Override
            public void run() {
                listener.Q(h_2.i_2.BOTTOM);
            }
        });
        click(R.id.ctl_rotate_left, new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });
        click(R.id.ctl_rotate_right, new Runnable() {
            @Override
            public void run() {
                listener.h();
            }
        });
        click(R.id.ctl_bigger, new Runnable() {
            @Override
            public void run() {
                listener.d();
            }
        });
        click(R.id.ctl_smaller, new Runnable() {
            @Override
            public void run() {
                listener.e();
            }
        });
        click(R.id.ctl_copy, new Runnable() {
            @Override
            public void run() {
                listener.l();
            }
        });
        click(R.id.tp_edit, new Runnable() {
            @Override
            public void run() {
                listener.N();
            }
        });

        list(R.id.tp_page_font, new FontListAdapter(context, new ColorPickListener() {
            @Override
            public void onColorPicked(Object font) {
                listener.k0((String) font);
            }
        }));

        click(R.id.tp_bold, new Runnable() {
            @Override
            public void run() {
                listener.S(h_2.j_2.BOLD);
            }
        });
        click(R.id.tp_italic, new Runnable() {
            @Override
            public void run() {
                listener.S(h_2.j_2.ITALIC);
            }
        });
        click(R.id.tp_regular, new Runnable() {
            @Override
            public void run() {
                listener.S(h_2.j_2.NORMAL);
            }
        });
        click(R.id.tp_align_left, new Runnable() {
            @Override
            public void run() {
                listener.G(h_2.e_2.LEFT);
            }
        });
        click(R.id.tp_align_center, new Runnable() {
            @Override
            public void run() {
                listener.G(h_2.e_2.CENTER);
            }
        });
        click(R.id.tp_align_right, new Runnable() {
            @Override
            public void run() {
                listener.G(h_2.e_2.RIGHT);
            }
        });
        size = track(R.id.tp_size, new Progress() {
            @Override
            public void changed(int p) {
                listener.W(p + MIN_SIZE);
            }
        });
        spacing = track(R.id.tp_spacing, new Progress() {
            @Override
            public void changed(int p) {
                listener.X(p);
            }
        });

        swatches(R.id.tp_page_color, new Pick() {
            @Override
            public void picked(int color) {
                listener.O(color);
                listener.b();
            }
        });

        ColorsListAdapter2 bg = swatches(R.id.tp_bg_colors, new Pick() {
            @Override
            public void picked(int color) {
                listener.i(color);
                listener.c();
            }
        });
        click(R.id.tp_bg_none, new Runnable() {
            @Override
            public void run() {
                bg.setSelectedPosition(-1);
                listener.n0();
            }
        });
        track(R.id.tp_bg_opacity, new Progress() {
            @Override
            public void changed(int p) {
                listener.j(p);
            }
        });

        swatches(R.id.tp_shadow_colors, new Pick() {
            @Override
            public void picked(int color) {
                listener.r(color);
                listener.f();
            }
        });
        track(R.id.tp_shadow_offset, new Progress() {
            @Override
            public void changed(int p) {
                listener.B(String.valueOf(p - 10));
            }
        });
        track(R.id.tp_shadow_blur, new Progress() {
            @Override
            public void changed(int p) {
                listener.D(String.valueOf(p));
            }
        });

        TypedArray array = context.getResources().obtainTypedArray(R.array.panel_textures);
        List<Integer> textures = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) textures.add(array.getResourceId(i, 0));
        array.recycle();
        BackgroundAdapter textureAdapter = new BackgroundAdapter(context, textures, new ColorPickListener() {
            @Override
            public void onColorPicked(Object position) {
                listener.t((Integer) position + 1);
            }
        });
        list(R.id.tp_textures, textureAdapter);
        click(R.id.tp_texture_none, new Runnable() {
            @Override
            public void run() {
                textureAdapter.setSelectedPosition(-1);
                listener.t(0);
            }
        });

        opacity = track(R.id.tp_opacity, new Progress() {
            @Override
            public void changed(int p) {
                listener.g(p);
            }
        });
    }

    public View getView() {
        return view;
    }

    /** Shows the selected sticker's text size (px). */
    public void u(int value) {
        size.setProgress(value - MIN_SIZE);
    }

    /** Shows the selected sticker's letter spacing. */
    public void t(int value) {
        spacing.setProgress(value);
    }

    /** Shows the selected sticker's opacity (0..255). */
    public void q(int value) {
        opacity.setProgress(value);
    }

    private void showPage(int page) {
        for (int i = 0; i < PAGES.length; i++) {
            view.findViewById(PAGES[i]).setVisibility(i == page ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(TABS[i])).setTextColor(ContextCompat.getColor(context, i == page ? R.color.colorAccent : R.color.white));
        }
    }

    private void click(int id, Runnable action) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
    }

    private void list(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = view.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    private interface Pick {
        void picked(int color);
    }

    private ColorsListAdapter2 swatches(int id, Pick pick) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.panel_colors);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) colors[i] = array.getColor(i, 0);
        array.recycle();
        ColorsListAdapter2 adapter = new ColorsListAdapter2(context, ColorsListAdapter2.ColorStyle.CIRCLE, colors, -1, new ColorPickListener() {
            @Override
            public void onColorPicked(Object color) {
                pick.picked((Integer) color);
            }
        });
        list(id, adapter);
        return adapter;
    }

    private interface Progress {
        void changed(int progress);
    }

    /** Only the user's moves are passed on, not the values the panel is given. */
    private SeekBar track(int id, Progress progress) {
        SeekBar seekBar = view.findViewById(id);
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
        return seekBar;
    }
}
