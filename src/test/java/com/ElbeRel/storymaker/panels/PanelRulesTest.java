/*
 * Drives the text edit panel of a free template's editor and checks the rules its controls apply
 * to the selected text sticker. Each test first calls openTextPanel. It opens the editor, stores
 * the first TextSticker in the shared fields and selects it, so the panel shown is bound to that
 * text. PanelFlow's click and slide then act on the panel's views by id.
 */
package com.ElbeRel.storymaker.panels;

import static com.ElbeRel.storymaker.panels.PanelFlow.click;
import static com.ElbeRel.storymaker.panels.PanelFlow.first;
import static com.ElbeRel.storymaker.panels.PanelFlow.openFreeTemplate;
import static com.ElbeRel.storymaker.panels.PanelFlow.select;
import static com.ElbeRel.storymaker.panels.PanelFlow.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.fragments.TemplateImageMakerActivity;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules behind the text panel's controls, on the template's text selected as the user does. */
@RunWith(RobolectricTestRunner.class)
public class PanelRulesTest {

    /**
     * Set by openTextPanel and null until a test calls it, so every test must open the panel
     * before it reads editor or text.
     */
    private TemplateImageMakerActivity editor;
    private TextSticker text;

    /**
     * Returns the first child of the mTextEditLayout host, the panel view the control ids are
     * looked up in. It is read after select, once the text is the selected sticker.
     */
    private View openTextPanel() {
        editor = openFreeTemplate();
        text = first(editor, TextSticker.class);
        select(editor, text);
        return ((ViewGroup) editor.findViewById(R.id.mTextEditLayout)).getChildAt(0);
    }

    @Test
    public void shrinkingStopsOnceASideIsTwentyOrLess() {
        View panel = openTextPanel();
        // The -1 starting sizes differ from any real size, so the loop always runs at least once.
        int width = -1, height = -1;
        // Clicks smaller until a click leaves both sides unchanged, with a cap of 60 clicks. The
        // sizes saved at the top of each round are the ones from before that round's click.
        for (int i = 0; i < 60 && (width != text.getWidth() || height != text.getHeight()); i++) {
            width = text.getWidth();
            height = text.getHeight();
            click(panel, R.id.ctl_smaller);
        }
        // For whole sizes the smaller side must end in 16 to 20: shrinking stops at the limit but
        // not before it.
        int smaller = Math.min(text.getWidth(), text.getHeight());
        assertTrue("stopped at " + smaller, smaller > 15 && smaller <= 20);
        // The larger side stays above 20, so only the smaller side decides when shrinking stops.
        assertTrue(Math.max(text.getWidth(), text.getHeight()) > 20);
    }

    @Test
    public void shadowOffsetMinusOneIsTakenAsNoOffset() {
        View panel = openTextPanel();
        click(panel, R.id.tp_tab_shadow);
        // Slider positions 8, 9 and 13 give -2, 0 and 3. This fits position minus ten, except that
        // 9, which would give -1, is stored as 0.
        slide(panel, R.id.tp_shadow_offset, 8);
        assertEquals(-2, text.getTextInfo().getShadowValue());
        slide(panel, R.id.tp_shadow_offset, 9);
        assertEquals(0, text.getTextInfo().getShadowValue());
        slide(panel, R.id.tp_shadow_offset, 13);
        assertEquals(3, text.getTextInfo().getShadowValue());
    }

    @Test
    public void styleAlignmentAndMoveButtonsMapToTheText() {
        View panel = openTextPanel();
        // Styles are stored as the strings 1 for bold, 2 for italic and 0 for regular, and
        // alignment as L, R and C.
        click(panel, R.id.tp_tab_style, R.id.tp_bold);
        assertEquals("1", text.getTextInfo().getTextStyle());
        click(panel, R.id.tp_italic);
        assertEquals("2", text.getTextInfo().getTextStyle());
        click(panel, R.id.tp_regular);
        assertEquals("0", text.getTextInfo().getTextStyle());
        click(panel, R.id.tp_align_left);
        assertEquals("L", text.getTextInfo().getGravity());
        click(panel, R.id.tp_align_right);
        assertEquals("R", text.getTextInfo().getGravity());
        click(panel, R.id.tp_align_center);
        assertEquals("C", text.getTextInfo().getGravity());

        // Move buttons step 2 pixels and up lowers y. Up then two downs therefore leaves y at the
        // start plus 2.
        float x = text.getX(), y = text.getY();
        click(panel, R.id.tp_tab_controls, R.id.ctl_up);
        assertEquals(y - 2, text.getY(), 0.01f);
        click(panel, R.id.ctl_down);
        click(panel, R.id.ctl_down);
        assertEquals(y + 2, text.getY(), 0.01f);
        click(panel, R.id.ctl_left);
        assertEquals(x - 2, text.getX(), 0.01f);
    }
}
