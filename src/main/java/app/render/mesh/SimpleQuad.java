/*
 * Builds a flat rectangle in the x-z plane at y 0, centred on the origin, with texture coordinates
 * that stretch the whole image across it once. The constructor fills both direct buffers. draw
 * binds textureId and draws six vertices as two triangles. It then turns texturing and the
 * texture-coordinate array back off, leaving the vertex array enabled.
 */
package app.render.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class SimpleQuad {
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public int vertexCount;
    public int textureId;

    /**
     * @param width  x方向
     * @param height y方向
     * @param depth  z方向
     */
    public SimpleQuad(float width, float height, float depth, int textureId) {
        this.textureId = textureId;
        vertexCount = 6;
        // float的占用4个字节，这里的72是72个字节
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(72);
        // 设置本机的字节顺序
        byteBuffer.order(ByteOrder.nativeOrder());
        // 从给定的字节缓冲区创建浮点缓冲区
        vertexBuffer = byteBuffer.asFloatBuffer();
        // Corners run x from -width/2 to width/2 and z from -depth/2 to depth/2; width 2 and depth
        // 4 give x ±1 and z ±2.
        float[] vertices = {
                -width / 2, 0f, -depth / 2, // 第一个三角形
                -width / 2, 0f, depth / 2,
                width / 2, 0f, depth / 2,
                -width / 2, 0f, -depth / 2,// 第二个三角形
                width / 2, 0f, depth / 2,
                width / 2, 0f, -depth / 2};
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);

        // face1
        float[] textureData = {
                0.0f, 0.0f, // 第一个三角形
                0.0f, 1.0f,
                1.0f, 1.0f,
                0.0f, 0.0f, // 第二个三角形
                1.0f, 1.0f,
                1.0f, 0.0f, };
        // Each pair lines up with the vertex at the same index: corner (-x,-z) gets (0,0), (-x,+z)
        // gets (0,1), (+x,+z) gets (1,1) and (+x,-z) gets (1,0).
        byteBuffer = ByteBuffer.allocateDirect(textureData.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        texCoordBuffer = byteBuffer.asFloatBuffer();
        texCoordBuffer.put(textureData);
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
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, vertexCount);
        // 撤销数组后，不再访问
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }
}
