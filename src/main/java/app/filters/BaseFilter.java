/*
 * Extends GPUImage's filter so a preset supplies only a shader body and a list of drawables. The
 * constructor builds the fragment shader from a fixed header, one sampler per drawable, helper
 * functions and a main that reads the photo into c, runs the body and writes c clamped to 0..1. It
 * also decodes each drawable unscaled. onInit then finds each sampler's location, onInitialized
 * uploads the bitmaps as textures, onDrawArraysPre binds them before each draw, and onDestroy
 * deletes them.
 */
package app.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * A GPUImageFilter whose fragment shader reads extra textures besides the photo. The drawables are
 * decoded once here and bound as inputImageTexture2, inputImageTexture3, ... in the order given.
 * Shaders can use curve(map, c) (per-channel lookup, x = value), layer(table, base, top) (a blend
 * table, x = base value, y = layer value) and luma(c).
 */
public class BaseFilter extends GPUImageFilter {

    /**
     * Declares the photo's sampler and the coordinate varying that main reads as uv.
     */
    private static final String HEADER = "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n";

    /**
     * curve samples each channel at y = .5, so a map is read along its middle row. luma uses the
     * Rec. 601 weights.
     */
    private static final String HELPERS = "vec3 curve(sampler2D m, vec3 c) {\n"
            + "  return vec3(texture2D(m, vec2(c.r, .5)).r, texture2D(m, vec2(c.g, .5)).g, texture2D(m, vec2(c.b, .5)).b);\n"
            + "}\n"
            + "vec3 layer(sampler2D m, vec3 base, vec3 top) {\n"
            + "  return vec3(texture2D(m, vec2(base.r, top.r)).r, texture2D(m, vec2(base.g, top.g)).g, texture2D(m, vec2(base.b, top.b)).b);\n"
            + "}\n"
            + "float luma(vec3 c) { return dot(c, vec3(.299, .587, .114)); }\n";

    /**
     * The three arrays are index-aligned: entry i belongs to the drawable at position i of the
     * constructor's list and to inputImageTexture(i + 2).
     */
    private final Bitmap[] bitmaps;
    private final int[] textureIds;
    private final int[] uniforms;

    public BaseFilter(Context context, String body, int... drawables) {
        // The shader is built in a static helper because super must run first; drawables.length
        // sets how many samplers it declares.
        super(NO_FILTER_VERTEX_SHADER, shader(body, drawables.length));
        bitmaps = new Bitmap[drawables.length];
        textureIds = new int[drawables.length];
        uniforms = new int[drawables.length];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false keeps each bitmap at its stored pixel size instead of scaling it for
        // screen density, so lookup tables keep their exact size and entries.
        options.inScaled = false;
        for (int i = 0; i < drawables.length; i++) {
            bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), drawables[i], options);
        }
    }

    /**
     * The body works on vec3 c (the photo's colour) and vec2 uv; the photo's alpha is kept.
     */
    private static String shader(String body, int count) {
        StringBuilder sb = new StringBuilder(HEADER);
        // Samplers are numbered from 2 because inputImageTexture is the photo: three drawables
        // declare inputImageTexture2, 3 and 4.
        for (int i = 0; i < count; i++) sb.append("uniform sampler2D inputImageTexture").append(i + 2).append(";\n");
        // The body runs after c and uv are set and before the final write, so it may reassign c.
        // An empty body passes the photo through, clamped.
        return sb.append(HELPERS)
                .append("void main() {\n")
                .append("  vec2 uv = textureCoordinate;\n")
                .append("  vec4 src = texture2D(inputImageTexture, uv);\n")
                .append("  vec3 c = src.rgb;\n")
                .append(body)
                .append("  gl_FragColor = vec4(clamp(c, 0., 1.), src.a);\n")
                .append("}\n").toString();
    }

    @Override
    public void onInit() {
        super.onInit();
        for (int i = 0; i < uniforms.length; i++) {
            // Looked up after super.onInit has linked the program; i = 0 finds inputImageTexture2.
            uniforms[i] = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture" + (i + 2));
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // GPUImage destroys and re-initialises a filter for each rendering, so the textures are
        // uploaded again each time from the kept bitmaps.
        for (int i = 0; i < bitmaps.length; i++) {
            // NO_TEXTURE asks for a new texture id, and false leaves the bitmap unrecycled so it
            // can be uploaded again.
            textureIds[i] = OpenGlUtils.loadTexture(bitmaps[i], OpenGlUtils.NO_TEXTURE, false);
        }
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        for (int i = 0; i < textureIds.length; i++) {
            // Units start at 3, clear of unit 0 where the base class binds the photo. The second
            // extra texture goes to GL_TEXTURE4, and its sampler is set to 4.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            GLES20.glUniform1i(uniforms[i], 3 + i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes every id, then marks each one NO_TEXTURE so the array no longer holds deleted
        // ids.
        GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
        for (int i = 0; i < textureIds.length; i++) textureIds[i] = OpenGlUtils.NO_TEXTURE;
    }
}
