/*
 * Builds the text-sticker edit panel from a layout and wires every control to one
 * TextEditListener. createView must run first: it inflates the view, hooks the tab row so that
 * tapping tab i shows page i and hides the rest, and keeps the size, spacing and opacity seek bars
 * for the show methods. Until then getView returns null and the show methods dereference null
 * fields. Buttons are wired through click, horizontal pickers through list and swatches, and seek
 * bars through track, which forwards only the user's drags. Numeric controls convert their
 * progress before calling out: size adds MIN_SIZE, shadow offset subtracts 10, and texture
 * positions add 1.
 */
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
public class TextEditPanel {

    /** What the panel's controls ask of the selected text sticker. */
    public interface TextEditListener {
        /**
         * One call per tap of the bold, italic or regular button on the style page.
         */
        void onTextStyleChanged(TextEditPanelBuilder.TextStyle style);

        /** A page of the panel was opened. */
        void onPageOpened();

        /** A background colour was picked. */
        void onBackgroundColorPicked();

        /** A text colour was picked. */
        void onTextColorPicked();

        /** A shadow colour was picked. */
        void onShadowColorPicked();

        /** Text opacity 0..255. */
        void onTextOpacityChanged(float opacity);

        /** Font asset path. */
        void onFontChanged(String font);

        /**
         * One call per tap of the matching arrow button on the controls page.
         */
        void onTextMove(TextEditPanelBuilder.Direction direction);

        /** Letter spacing in hundredths of an em. */
        void onLetterSpacingChanged(double spacing);

        /** Text size in px. */
        void onTextSizeChanged(double size);

        /** Edit the text. */
        void onEditText();

        /** Text colour. */
        void onTextColorChanged(int color);

        /**
         * One call per tap of the left, centre or right alignment button on the style page.
         */
        void onTextAlignChanged(TextEditPanelBuilder.TextAlign alignment);

        /** Shadow colour. */
        void onShadowColorChanged(int color);

        /** Background colour. */
        void onBackgroundColorChanged(int color);

        /** Shadow offset in dp. */
        void onShadowOffsetChanged(String offset);

        /** Shadow blur in dp. */
        void onShadowBlurChanged(String blur);

        /** Texture 1..10 (pattern1..pattern10), 0 for none. */
        void onTextureChanged(int position);

        /** No background. */
        void onBackgroundRemoved();

        /** Background opacity 0..255. */
        void onBackgroundOpacityChanged(float opacity);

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

    /**
     * Smallest text size in px the size bar can send: progress 0 maps to 8 and progress 20 to 28,
     * and showTextSize subtracts it back.
     */
    private static final int MIN_SIZE = 8;
    /**
     * Tab ids in page order, where TABS[i] opens PAGES[i]. Both arrays must keep the same length
     * and order, and every tab must be a TextView because showPage casts it to recolour it.
     */
    private static final int[] TABS = {R.id.tp_tab_controls, R.id.tp_tab_font, R.id.tp_tab_style, R.id.tp_tab_color, R.id.tp_tab_bg, R.id.tp_tab_shadow, R.id.tp_tab_texture, R.id.tp_tab_opacity};
    /**
     * Page containers, shown one at a time by showPage. The font and colour pages are also used
     * directly as picker lists, so those ids must be RecyclerViews.
     */
    private static final int[] PAGES = {R.id.tp_page_controls, R.id.tp_page_font, R.id.tp_page_style, R.id.tp_page_color, R.id.tp_page_bg, R.id.tp_page_shadow, R.id.tp_page_texture, R.id.tp_page_opacity};

    private final Context context;
    private final TextEditListener listener;
    /**
     * Null until createView runs; every other method looks its controls up in it.
     */
    private View view;
    /**
     * Kept so showTextSize, showLetterSpacing and showOpacity can move them later; the other bars
     * are not needed after wiring.
     */
    private SeekBar size, spacing, opacity;

    /**
     * Package-private, so panels come from TextEditPanelBuilder.build. No view exists until
     * createView is called.
     */
    TextEditPanel(Context context, TextEditListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Builds the panel's view. */
    public void createView() {
        // Inflated without a parent, so the caller must add getView() to its own layout, and the
        // root's XML layout params are not applied.
        view = LayoutInflater.from(context).inflate(R.layout.text_edit_panel, null);
        for (int i = 0; i < TABS.length; i++) {
            // Copy of the loop index, because the anonymous listener can only capture an
            // effectively final variable; tapping the third tab shows page 2.
            final int page = i;
            view.findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(page);
                    // Called after the page switch on every tab tap, including a tap on the tab
                    // already shown.
                    listener.onPageOpened();
                }
            });
        }
        // Starts on the controls page with its tab highlighted; without this every page keeps the
        // visibility the layout gives it.
        showPage(0);
        click(R.id.ctl_left, new Runnable() {
            @Override
            public void run() {
                listener.onTextMove(TextEditPanelBuilder.Direction.LEFT);
            }
        });
        click(R.id.ctl_right, new Runnable() {
            @Override
            public void run() {
                listener.onTextMove(TextEditPanelBuilder.Direction.RIGHT);
            }
        });
        click(R.id.ctl_up, new Runnable() {
            @Override
            public void run() {
                listener.onTextMove(TextEditPanelBuilder.Direction.TOP);
            }
        });
        click(R.id.ctl_down, new Runnable() {
            @Override
            public void run() {
                listener.onTextMove(TextEditPanelBuilder.Direction.BOTTOM);
            }
        });
        click(R.id.ctl_rotate_left, new Runnable() {
            @Override
            public void run() {
                listener.onRotateLeft();
            }
        });
        click(R.id.ctl_rotate_right, new Runnable() {
            @Override
            public void run() {
                listener.onRotateRight();
            }
        });
        click(R.id.ctl_bigger, new Runnable() {
            @Override
            public void run() {
                listener.onEnlarge();
            }
        });
        click(R.id.ctl_smaller, new Runnable() {
            @Override
            public void run() {
                listener.onShrink();
            }
        });
        click(R.id.ctl_copy, new Runnable() {
            @Override
            public void run() {
                listener.onDuplicate();
            }
        });
        click(R.id.tp_edit, new Runnable() {
            @Override
            public void run() {
                listener.onEditText();
            }
        });

        // The font list reuses ColorPickListener, and the picked object is cast to String as the
        // font asset path. Any other type would throw ClassCastException.
        list(R.id.tp_page_font, new FontListAdapter(context, new ColorPickListener() {
            @Override
            public void onColorPicked(Object font) {
                listener.onFontChanged((String) font);
            }
        }));

        click(R.id.tp_bold, new Runnable() {
            @Override
            public void run() {
                listener.onTextStyleChanged(TextEditPanelBuilder.TextStyle.BOLD);
            }
        });
        click(R.id.tp_italic, new Runnable() {
            @Override
            public void run() {
                listener.onTextStyleChanged(TextEditPanelBuilder.TextStyle.ITALIC);
            }
        });
        click(R.id.tp_regular, new Runnable() {
            @Override
            public void run() {
                listener.onTextStyleChanged(TextEditPanelBuilder.TextStyle.NORMAL);
            }
        });
        click(R.id.tp_align_left, new Runnable() {
            @Override
            public void run() {
                listener.onTextAlignChanged(TextEditPanelBuilder.TextAlign.LEFT);
            }
        });
        click(R.id.tp_align_center, new Runnable() {
            @Override
            public void run() {
                listener.onTextAlignChanged(TextEditPanelBuilder.TextAlign.CENTER);
            }
        });
        click(R.id.tp_align_right, new Runnable() {
            @Override
            public void run() {
                listener.onTextAlignChanged(TextEditPanelBuilder.TextAlign.RIGHT);
            }
        });
        size = track(R.id.tp_size, new Progress() {
            @Override
            public void changed(int p) {
                // Progress plus MIN_SIZE, widened to double: progress 0 sends 8 px and progress 32
                // sends 40 px.
                listener.onTextSizeChanged(p + MIN_SIZE);
            }
        });
        spacing = track(R.id.tp_spacing, new Progress() {
            @Override
            public void changed(int p) {
                // Progress is passed on unchanged as the spacing value.
                listener.onLetterSpacingChanged(p);
            }
        });

        swatches(R.id.tp_page_color, new Pick() {
            @Override
            public void picked(int color) {
                // The colour goes out before the picked notice, so the listener already holds the
                // new colour when it is told of the pick.
                listener.onTextColorChanged(color);
                listener.onTextColorPicked();
            }
        });

        ColorsListAdapter2 bg = swatches(R.id.tp_bg_colors, new Pick() {
            @Override
            public void picked(int color) {
                listener.onBackgroundColorChanged(color);
                listener.onBackgroundColorPicked();
            }
        });
        click(R.id.tp_bg_none, new Runnable() {
            @Override
            public void run() {
                // Clears the row's selection with -1, the value the swatch adapters are built
                // with, before telling the listener there is no background.
                bg.setSelectedPosition(-1);
                listener.onBackgroundRemoved();
            }
        });
        track(R.id.tp_bg_opacity, new Progress() {
            @Override
            public void changed(int p) {
                // The raw progress goes out as a float without scaling, so the bar's range in the
                // layout is what bounds the 0..255 the listener expects.
                listener.onBackgroundOpacityChanged(p);
            }
        });

        swatches(R.id.tp_shadow_colors, new Pick() {
            @Override
            public void picked(int color) {
                listener.onShadowColorChanged(color);
                listener.onShadowColorPicked();
            }
        });
        track(R.id.tp_shadow_offset, new Progress() {
            @Override
            public void changed(int p) {
                // Shifted down by 10 so that progress 10 means no offset: progress 0 sends "-10",
                // 10 sends "0" and 15 sends "5".
                listener.onShadowOffsetChanged(String.valueOf(p - 10));
            }
        });
        track(R.id.tp_shadow_blur, new Progress() {
            @Override
            public void changed(int p) {
                // Blur is the raw progress as text, so progress 4 sends "4".
                listener.onShadowBlurChanged(String.valueOf(p));
            }
        });

        // Reads the texture drawable ids once and recycles the TypedArray as soon as they are
        // copied. An entry that is not a resource reads as id 0.
        TypedArray array = context.getResources().obtainTypedArray(R.array.panel_textures);
        List<Integer> textures = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) textures.add(array.getResourceId(i, 0));
        array.recycle();
        BackgroundAdapter textureAdapter = new BackgroundAdapter(context, textures, new ColorPickListener() {
            @Override
            public void onColorPicked(Object position) {
                // Adapter positions start at 0, but texture numbers start at 1 because 0 means
                // none: position 0 sends 1 and position 9 sends 10.
                listener.onTextureChanged((Integer) position + 1);
            }
        });
        list(R.id.tp_textures, textureAdapter);
        click(R.id.tp_texture_none, new Runnable() {
            @Override
            public void run() {
                // Clears the highlighted texture and sends 0, the no-texture value.
                textureAdapter.setSelectedPosition(-1);
                listener.onTextureChanged(0);
            }
        });

        opacity = track(R.id.tp_opacity, new Progress() {
            @Override
            public void changed(int p) {
                // Raw progress, passed as a float with no scaling.
                listener.onTextOpacityChanged(p);
            }
        });
    }

    public View getView() {
        return view;
    }

    /** Shows the selected sticker's text size (px). */
    public void showTextSize(int value) {
        // Reverses the size bar's mapping, so a 24 px sticker sets progress 16. Because the
        // progress is set in code, track's listener does not forward it.
        size.setProgress(value - MIN_SIZE);
    }

    /** Shows the selected sticker's letter spacing. */
    public void showLetterSpacing(int value) {
        spacing.setProgress(value);
    }

    /** Shows the selected sticker's opacity (0..255). */
    public void showOpacity(int value) {
        opacity.setProgress(value);
    }

    private void showPage(int page) {
        for (int i = 0; i < PAGES.length; i++) {
            // One pass shows the chosen page and sets all others to GONE so they take no space.
            // The matching tab gets the accent colour and the rest turn white.
            view.findViewById(PAGES[i]).setVisibility(i == page ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(TABS[i])).setTextColor(ContextCompat.getColor(context, i == page ? R.color.colorAccent : R.color.white));
        }
    }

    /**
     * The id must exist in the inflated layout, or findViewById returns null and
     * setOnClickListener throws.
     */
    private void click(int id, Runnable action) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
    }

    /**
     * Every picker row scrolls horizontally, from left to right.
     */
    private void list(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = view.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    private interface Pick {
        void picked(int color);
    }

    /**
     * Each call reads R.array.panel_colors afresh, so the text, background and shadow rows get
     * separate arrays and adapters. Missing colours read as 0, and the adapter is built with -1,
     * the value the none button later uses to clear a selection.
     */
    private ColorsListAdapter2 swatches(int id, Pick pick) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.panel_colors);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) colors[i] = array.getColor(i, 0);
        array.recycle();
        ColorsListAdapter2 adapter = new ColorsListAdapter2(context, ColorsListAdapter2.ColorStyle.CIRCLE, colors, -1, new ColorPickListener() {
            @Override
            public void onColorPicked(Object color) {
                // Unboxes the picked object as an Integer; any other type would throw
                // ClassCastException.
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
                // Without the fromUser check, showTextSize and the other show methods would send
                // the sticker's own value back to the listener as if it were an edit.
                if (fromUser) progress.changed(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Returned so that callers can keep the bars that the show methods later move.
        return seekBar;
    }
}
