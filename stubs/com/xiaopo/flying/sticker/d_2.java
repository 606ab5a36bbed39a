// Stand-in for the sticker library's image-sticker record d_2 (com.xiaopo.flying.sticker, not served): one STICKER_IMAGE_INFO row.
package com.xiaopo.flying.sticker;

public class d_2 {
    private int stickerId, templateId, width, height, color, hue, opacity, xRotate, yRotate, zRotate, order, state;
    private String stickerType, stickerPath, field1, field2, field3, field4, field5;
    private float x, y, scale, rotation;
    private boolean flip;

    public int a() { return color; }
    public String b() { return field1; }
    public String c() { return field2; }
    public String d() { return field3; }
    public String e() { return field4; }
    public String f() { return field5; }
    public boolean g() { return flip; }
    public int h() { return height; }
    public int i() { return hue; }
    public int j() { return opacity; }
    public int k() { return order; }
    public float l() { return rotation; }
    public float m() { return scale; }
    public String n() { return stickerPath; }
    public String o() { return stickerType; }
    public int p() { return templateId; }
    public int q() { return width; }
    public float r() { return x; }
    public int s() { return xRotate; }
    public float t() { return y; }
    public int u() { return yRotate; }
    public int v() { return zRotate; }

    /** State 0 (what the editor sets for every new sticker) marks a sticker that may be copied. */
    public boolean w() { return state == 0; }

    public void x(int color) { this.color = color; }
    public void y(String field1) { this.field1 = field1; }
    public void z(String field2) { this.field2 = field2; }
    public void A(String field3) { this.field3 = field3; }
    public void B(String field4) { this.field4 = field4; }
    public void C(String field5) { this.field5 = field5; }
    public void D(boolean flip) { this.flip = flip; }
    public void E(float height) { this.height = (int) height; }
    public void F(int hue) { this.hue = hue; }
    public void G(int opacity) { this.opacity = opacity; }
    public void H(int order) { this.order = order; }
    public void I(float rotation) { this.rotation = rotation; }
    public void J(float scale) { this.scale = scale; }
    public void K(int state) { this.state = state; }
    public void L(int stickerId) { this.stickerId = stickerId; }
    public void M(String stickerPath) { this.stickerPath = stickerPath; }
    public void N(String stickerType) { this.stickerType = stickerType; }
    public void O(int templateId) { this.templateId = templateId; }
    public void Q(float width) { this.width = (int) width; }
    public void R(float x) { this.x = x; }
    public void S(int xRotate) { this.xRotate = xRotate; }
    public void T(float y) { this.y = y; }
    public void U(int yRotate) { this.yRotate = yRotate; }
    public void V(int zRotate) { this.zRotate = zRotate; }
}
