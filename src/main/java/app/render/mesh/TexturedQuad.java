package app.render.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Vertical rectangle in the plane z = -depth/2, centred on x, standing on y = 0 and reaching up to
 * height, drawn as two triangles.
 */
public class TexturedQuad {
    public FloatBuffer vertexBuffer; // Buffer for quad-vertices
    public FloatBuffer texCoordBuffer; // Buffer for texture-coords-array
    public int vertexCount;
    public int textureId; // ID des zu laden Textur

    /**
     * @param textureId 贴图id
     * @param width x方向大小
     * @param height y方向大小
     * @param depth z方向大小
     */
    public TexturedQuad(int textureId, float width, float height, float depth) {
        this.textureId = textureId;
        vertexCount = 6;
        // float的占用4个字节，这里的72是72个字节
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(6 * 3 * 4);
        // 设置本机的字节顺序
        byteBuffer.order(ByteOrder.nativeOrder());
        // 从给定的字节缓冲区创建浮点缓冲区
        vertexBuffer = byteBuffer.asFloatBuffer();
        float[] vertices = {
                -width / 2, height, -depth / 2,// 第一个三角形
                -width / 2, 0.0f, -depth / 2,
                width / 2, 0.0f, -depth / 2,
                -width / 2, height, -depth / 2,// 第二个三角形
                width / 2, 0.0f, -depth / 2,
                width / 2, height, -depth / 2
        };
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);

        // Texture coordinates are copied from GameConfig.quadTexCoords at construction, so later
        // changes to that array do not reach this quad; draw reads 6 pairs, so it needs at least
        // 12 floats.
        byteBuffer = ByteBuffer.allocateDirect(GameConfig.quadTexCoords.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        texCoordBuffer = byteBuffer.asFloatBuffer();
        texCoordBuffer.put(GameConfig.quadTexCoords);
        texCoordBuffer.position(0);
    }

    public void draw(GL10 gl) {
        // 为顶点缓冲区启用
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // 指针到顶点数组
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
        // 绑定纹理
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        // Only texture state is switched off afterwards; GL_VERTEX_ARRAY stays enabled for the
        // next mesh.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, vertexCount);

        // 撤销数组后，不再访问
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }
}
