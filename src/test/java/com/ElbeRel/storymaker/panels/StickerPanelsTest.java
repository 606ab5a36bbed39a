/*
 * Opens a free template's editor, selects a text or drawable sticker the way a tap does, and
 * checks that the edit panel shown for it changes that sticker. panel finds the host layout,
 * asserts that it is shown and returns its first child as the panel. swatch reads an entry of the
 * panel_colors array, the color the tests expect a pick at that index to give. Rendered changes
 * are checked by comparing PanelFlow.picture snapshots taken before and after a change.
 */
package com.ElbeRel.storymaker.panels;

import static com.ElbeRel.storymaker.panels.PanelFlow.click;
import static com.ElbeRel.storymaker.panels.PanelFlow.first;
import static com.ElbeRel.storymaker.panels.PanelFlow.openFreeTemplate;
import static com.ElbeRel.storymaker.panels.PanelFlow.pick;
import static com.ElbeRel.storymaker.panels.PanelFlow.picture;
import static com.ElbeRel.storymaker.panels.PanelFlow.select;
import static com.ElbeRel.storymaker.panels.PanelFlow.slide;
import static com.ElbeRel.storymaker.panels.PanelFlow.stickers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.ElbeRel.storymaker.models.FontPaths;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The text and drawable edit panels, each reached as the user does: editor → tap a sticker → its panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPanelsTest {

    /**
     * The visibility check fails the test here when selecting did not show this host.
     */
    static View panel(TemplateImageMakerActivity editor, int host) {
        ViewGroup layout = editor.findViewById(host);
        assertEquals(View.VISIBLE, layout.getVisibility());
        return layout.getChildAt(0);
    }

    /**
     * Reads the color at this index of R.array.panel_colors, with 0 when the index holds no value.
     */
    static int swatch(TemplateImageMakerActivity editor, int index) {
        return editor.getResources().obtainTypedArray(R.array.panel_colors).getColor(index, 0);
    }

    @Test
    public void textPanelChangesTheSelectedText() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        // Adds a new text through the add-text flow: type into mEditText, then mDone commits it.
        click(editor.findViewById(R.id.mAddText));
        ((EditText) editor.findViewById(R.id.mEditText)).setText("Hello");
        click(editor.findViewById(R.id.mDone));
        List<Sticker> all = stickers(editor).getStickerListWithoutShape();
        // The newly added text is taken as the last entry of the sticker list without shapes.
        TextSticker text = (TextSticker) all.get(all.size() - 1);
        select(editor, text);
        View panel = panel(editor, R.id.mTextEditLayout);
        // The opacity slider opens at the text's current opacity, so the panel reads the sticker's
        // state when it opens.
        assertEquals(text.getTextOpacity(), ((SeekBar) panel.findViewById(R.id.tp_opacity)).getProgress());

        float x = text.getX();
        click(panel, R.id.ctl_right);
        // ctl_right moves the text 2 pixels, the same step as the text panel's other move buttons.
        assertEquals(x + 2, text.getX(), 0.01f);

        // Snapshot taken before the color pick. The later sameAs check shows that the new color
        // reaches the rendered canvas, not only the sticker's field.
        Bitmap before = picture(editor);
        click(panel, R.id.tp_tab_color);
        pick(panel, R.id.tp_page_color, 3);
        assertEquals(swatch(editor, 3), text.getTextColor());
        assertFalse(before.sameAs(picture(editor)));

        click(panel, R.id.tp_tab_font);
        pick(panel, R.id.tp_page_font, 5);
        // A font pick at index 5 stores FontPaths.paths entry 5 as the font name.
        assertEquals(FontPaths.paths.get(5), text.getTextInfo().getFontName());

        click(panel, R.id.tp_tab_opacity);
        slide(panel, R.id.tp_opacity, 90);
        assertEquals(90, text.getTextOpacity());
    }

    @Test
    public void drawablePanelChangesTheSelectedSticker() {
        TemplateImageMakerActivity editor = openFreeTemplate();
        DrawableSticker sticker = first(editor, DrawableSticker.class);
        select(editor, sticker);
        View panel = panel(editor, R.id.mDrawableEditLayout);
        assertEquals(sticker.getOpacity(), ((SeekBar) panel.findViewById(R.id.dp_opacity)).getProgress());

        int width = sticker.getWidth();
        // Each click on bigger adds 5 to the drawable's width.
        click(panel, R.id.ctl_bigger);
        assertEquals(width + 5, sticker.getWidth());

        Bitmap before = picture(editor);
        click(panel, R.id.dp_tab_color);
        pick(panel, R.id.dp_colors, 3);
        assertEquals(swatch(editor, 3), sticker.getColor());
        assertFalse(before.sameAs(picture(editor)));

        click(panel, R.id.dp_tab_opacity);
        slide(panel, R.id.dp_opacity, 120);
        assertEquals(120, sticker.getOpacity());

        click(panel, R.id.dp_tab_size);
        slide(panel, R.id.dp_size, 100);
        // A size slider at 100 gives width 120, so the slider value is not taken as the width
        // itself.
        assertEquals(120, sticker.getWidth());
    }
}
