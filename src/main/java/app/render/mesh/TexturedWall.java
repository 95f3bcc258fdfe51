package app.render.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Vertical rectangle in the plane x = -width/2, spanning z from depth/2 to -depth/2 and y from 0
 * to height. width only sets its position.
 */
public class TexturedWall {
    public FloatBuffer vertexBuffer; // Buffer for quad-vertices
    public FloatBuffer texCoordBuffer; // Buffer for texture-coords-array
    public int vertexCount;
    public int textureId; // ID des zu laden Textur

    /**
     * @param textureId 贴图id
     * @param width     x方向大小
     * @param height    y方向大小
     * @param depth     z方向大小
     */
    public TexturedWall(int textureId, float width, float height, float depth) {
        this.textureId = textureId;
        vertexCount = 6;
        // 6 vertices × 3 floats × 4 bytes = 72.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(72);
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuffer.asFloatBuffer();
        float[] vertices = {
                -width / 2, height, depth / 2,// 第一个三角形
                -width / 2, 0.0f, depth / 2,
                -width / 2, 0.0f, -depth / 2,
                -width / 2, height, depth / 2,// 第二个三角形
                -width / 2, 0.0f, -depth / 2,
                -width / 2, height, -depth / 2};
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);

        // Copied from GameConfig.quadTexCoords at construction. draw reads 6 pairs, so at least 12
        // floats are needed.
        byteBuffer = ByteBuffer.allocateDirect(GameConfig.quadTexCoords.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        texCoordBuffer = byteBuffer.asFloatBuffer();
        texCoordBuffer.put(GameConfig.quadTexCoords);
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
        // 撤销数组后，不再访问
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }
}
