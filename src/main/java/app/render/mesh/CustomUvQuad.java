/*
 * Holds a flat, textured rectangle in the x-y plane at z 0, centred on the origin and drawn as two
 * triangles. Its texture coordinates come from the caller instead of being fixed. The constructor
 * fills both direct buffers once; draw points OpenGL at them, binds textureId and issues a single
 * six-vertex draw.
 */
package app.render.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class CustomUvQuad {
    public FloatBuffer vertexBuffer; // Buffer for quad-vertices
    public FloatBuffer texCoordBuffer; // Buffer for texture-coords-array
    public int vertexCount;
    public int textureId; // ID des zu laden Textur

    /**
     * 自定义UV
     *
     * @param textureId 贴图id
     * @param width     x方向大小
     * @param height    y方向大小
     */
    public CustomUvQuad(float width, float height, int textureId, float texturevertices[]) {
        this.textureId = textureId;
        vertexCount = 6;
        // 72 bytes are 6 vertices of 3 floats at 4 bytes each; native byte order lets OpenGL read
        // the floats as they are.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(72);
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuffer.asFloatBuffer();
        // x,y平面
        float[] vertices = {
                -width / 2, height / 2, 0.0f,// 第一个三角形
                -width / 2, -height / 2, 0.0f,
                width / 2, height / 2, 0.0f,
                width / 2, height / 2, 0.0f, // 第二个三角形
                -width / 2, -height / 2, 0.0f,
                width / 2, -height / 2, 0.0f
        };
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);

        // The caller's pairs go to the vertices in order: top-left, bottom-left, top-right, then
        // top-right, bottom-left, bottom-right. draw reads 6 pairs, so the array needs at least 12
        // floats.
        byteBuffer = ByteBuffer.allocateDirect(texturevertices.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        texCoordBuffer = byteBuffer.asFloatBuffer();
        texCoordBuffer.put(texturevertices);
        texCoordBuffer.position(0);
    }

    public void draw(GL10 gl) {
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
        // 绑定纹理
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, vertexCount);
    }
}
