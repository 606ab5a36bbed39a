// Stand-in for the sticker library's text sticker TextSticker (com.xiaopo.flying.sticker, not served): text laid out in its box with StaticLayout.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private final Context context;
    private final StickerTextInfo info;
    private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();
    private StaticLayout layout;
    private String text, font, texture, shaderName;
    private BitmapShader shader;
    private Typeface typeface;
    private int style, color, opacity, bgColor, bgOpacity, shadowColor, spacing;
    private float textSize, shadowOffset, shadowRadius;
    private Layout.Alignment alignment;
    private boolean flip;

    public TextSticker(Context context, StickerTextInfo info) {
        this.context = context;
        this.info = info;
        left = info.getX();
        top = info.getY();
        width = info.getWidth();
        height = info.getHeight();
        angle = info.getRotation();
        text = info.getText() == null ? "" : info.getText();
        color = info.getTextColor();
        opacity = info.getTextOpacity();
        bgColor = info.getBgColor();
        bgOpacity = info.getBgOpacity();
        shadowColor = info.getShadowColor();
        shadowOffset = info.getShadowValue();
        flip = info.isFlip();
        locked = info.getField1() != null && info.getField1().startsWith("Lock");
        texture = info.getTextTexture();
        alignment = "L".equals(info.getGravity()) ? Layout.Alignment.ALIGN_NORMAL
                : "R".equals(info.getGravity()) ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        try {
            style = Integer.parseInt(info.getTextStyle());
        } catch (NumberFormatException e) {
            style = Typeface.NORMAL;
        }
        setFont(info.getFontName());
        resizeText();
    }

    /** A font from the assets by path ("fonts/x.ttf") or by bare name; the default font if there is none. */
    private Typeface loadFont(String name) {
        if (name != null && !name.isEmpty()) {
            for (String path : new String[]{name, "fonts/" + name}) {
                try {
                    return Typeface.createFromAsset(context.getAssets(), path);
                } catch (RuntimeException ignored) {
                    // try the next form
                }
            }
        }
        return Typeface.DEFAULT;
    }

    private void applyPaint() {
        paint.setTypeface(typeface);
        paint.setFakeBoldText((style & Typeface.BOLD) != 0 && !typeface.isBold());
        paint.setTextSkewX((style & Typeface.ITALIC) != 0 && !typeface.isItalic() ? -0.25f : 0f);
        paint.setTextSize(textSize);
        paint.setLetterSpacing(spacing / 100f);
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * opacity / 255);
        float density = context.getResources().getDisplayMetrics().density;
        if (shadowColor != 0 && (shadowOffset != 0 || shadowRadius > 0)) {
            paint.setShadowLayer(Math.max(shadowRadius * density, 1f), shadowOffset * density, shadowOffset * density, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        if (texture == null ? shaderName != null : !texture.equals(shaderName)) {
            shaderName = texture;
            int res = texture == null || texture.isEmpty() ? 0
                    : context.getResources().getIdentifier(texture, "drawable", context.getPackageName());
            shader = res == 0 ? null : new BitmapShader(BitmapFactory.decodeResource(context.getResources(), res),
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        paint.setShader(shader);
    }

    private void relayout() {
        applyPaint();
        layout = new StaticLayout(text, paint, Math.max(1, width), alignment, 1f, 0f, true);
    }

    @Override
    void draw(Canvas canvas) {
        if (layout == null || layout.getWidth() != Math.max(1, width)) {
            relayout();
        }
        if (flip) {
            canvas.scale(-1, 1, width / 2f, height / 2f);
        }
        if (bgColor != 0) {
            bgPaint.setColor(bgColor);
            bgPaint.setAlpha(Color.alpha(bgColor) * bgOpacity / 255);
            canvas.drawRect(0, 0, width, height, bgPaint);
        }
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }

    @Override
    Sticker copy() {
        TextSticker copy = (TextSticker) super.copy();
        copy.paint = new TextPaint(paint);
        copy.layout = null;
        return copy;
    }

    /** Fits the text size to the box and lays the text out again. */
    public void resizeText() {
        applyPaint();
        textSize = StickerUtils.fitTextSize(8, 1000, text, new RectF(0, 0, width, height), paint);
        relayout();
    }

    /** The record, brought up to the sticker's current state. */
    public StickerTextInfo getTextInfo() {
        info.setText(text);
        info.setX(left);
        info.setY(top);
        info.setWidth(width);
        info.setHeight(height);
        info.setRotation(angle);
        info.setFontName(font);
        info.setTextColor(color);
        info.setTextOpacity(opacity);
        info.setShadowColor(shadowColor);
        info.setShadowValue(Math.round(shadowOffset));
        info.setBgColor(bgColor);
        info.setBgOpacity(bgOpacity);
        info.setGravity(alignment == Layout.Alignment.ALIGN_NORMAL ? "L" : alignment == Layout.Alignment.ALIGN_OPPOSITE ? "R" : "C");
        info.setTextStyle(String.valueOf(style));
        info.setTextTexture(texture);
        info.setFlip(flip);
        info.setField1(locked ? "Lock" : "UnLock");
        return info;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        relayout();
    }

    public int getTextColor() {
        return color;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.style = style;
        relayout();
    }

    /** Font by asset path or name; the style stays. */
    public void setFont(String font) {
        this.font = font;
        typeface = Typeface.create(loadFont(font), style);
        relayout();
    }

    /** Text size in px; the box height follows the text. */
    public void setTextSize(int size) {
        textSize = size;
        relayout();
        height = layout.getHeight();
    }

    /** Letter spacing in hundredths of an em. */
    public void setLetterSpacing(int spacing) {
        this.spacing = spacing;
        relayout();
    }

    public void setTextColor(int color) {
        this.color = color;
        relayout();
    }

    /** Shadow colour; a shadow with neither offset nor blur gets a small blur so the colour shows. */
    public void setShadowColor(int color) {
        shadowColor = color;
        if (shadowOffset == 0 && shadowRadius == 0) {
            shadowRadius = 4;
        }
        relayout();
    }

    /** Text opacity 0..255. */
    public void setTextOpacity(float opacity) {
        this.opacity = Math.round(opacity);
        relayout();
    }

    /** Background colour (0 = none); a background with no opacity yet becomes opaque. */
    public void setBackgroundColor(int color) {
        bgColor = color;
        if (bgOpacity == 0) {
            bgOpacity = 255;
        }
    }

    /** Background opacity 0..255. */
    public void setBackgroundOpacity(float opacity) {
        bgOpacity = Math.round(opacity);
    }

    /** Shadow offset right and down, in dp, as text. */
    public void setShadowOffset(Context context, String dp) {
        shadowOffset = parse(dp);
        relayout();
    }

    /** Shadow blur radius, in dp, as text. */
    public void setShadowBlur(Context context, String dp) {
        shadowRadius = parse(dp);
        relayout();
    }

    private static float parse(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Texture drawable "pattern" + position fills the letters; 0 or less removes it. */
    public void setTexture(int position) {
        texture = position > 0 ? "pattern" + position : "";
        relayout();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        relayout();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Text size in px. */
    public int getTextSize() {
        return Math.round(textSize);
    }

    /** Letter spacing in hundredths of an em. */
    public int getLetterSpacing() {
        return spacing;
    }

    /** Text opacity 0..255. */
    public int getTextOpacity() {
        return opacity;
    }
}
