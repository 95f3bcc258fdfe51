package app.render.mesh;

import javax.microedition.khronos.opengles.GL10;

/**
 * The board behind the rim: a box width wide, height tall and length thick, centred on the
 * origin, its six faces CustomUvQuads with the whole texture on each.
 */
public class Backboard {
    public static final float[] FULL_UV = {0f, 0f, 0f, 1f, 1f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    public float length;
    public float width;
    public float height;
    public CustomUvQuad front;
    public CustomUvQuad side;
    public CustomUvQuad top;

    public Backboard(float length, float width, float height, int textureId) {
        this.length = length;
        this.width = width;
        this.height = height;
        front = new CustomUvQuad(width, height, textureId, FULL_UV);
        side = new CustomUvQuad(length, height, textureId, FULL_UV);
        top = new CustomUvQuad(width, length, textureId, FULL_UV);
    }

    public void draw(GL10 gl) {
        // front and back, facing +z and -z
        drawFace(gl, front, 0f, 0f, length / 2f, 0f, 0f, 1f, 0f);
        drawFace(gl, front, 0f, 0f, -length / 2f, 180f, 0f, 1f, 0f);
        // the two ends, turned about y
        drawFace(gl, side, width / 2f, 0f, 0f, 90f, 0f, 1f, 0f);
        drawFace(gl, side, -width / 2f, 0f, 0f, -90f, 0f, 1f, 0f);
        // top and bottom edges, turned about x
        drawFace(gl, top, 0f, height / 2f, 0f, -90f, 1f, 0f, 0f);
        drawFace(gl, top, 0f, -height / 2f, 0f, 90f, 1f, 0f, 0f);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    private void drawFace(GL10 gl, CustomUvQuad face, float x, float y, float z, float angle, float ax, float ay, float az) {
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        gl.glRotatef(angle, ax, ay, az);
        face.draw(gl);
        gl.glPopMatrix();
    }
}
