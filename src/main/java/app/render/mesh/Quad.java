/*
 * Builds a flat textured rectangle at height y, centred on the origin in X and Z, as two triangles
 * in a direct buffer. It draws the rectangle with its 2D texture bound.
 */
package app.render.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Quad {
    public FloatBuffer vertices;
    public FloatBuffer texCoords;
    public int textureId;
    public int vertexCount;

    public Quad(int textureId, float width, float y, float depth) {
        this.textureId = textureId;
        this.vertexCount = 6;
        // Six vertices of three floats each, in X–Z: (−w/2, +d/2), (−w/2, −d/2), (+w/2, −d/2),
        // then (−w/2, +d/2), (+w/2, −d/2), (+w/2, +d/2). Width 2 and depth 4 give corners at x ±1
        // and z ±2.
        float[] vertexData = new float[18];
        int index = 0;
        vertexData[index++] = -width / 2f;
        vertexData[index++] = y;
        vertexData[index++] = depth / 2f;
        vertexData[index++] = -width / 2f;
        vertexData[index++] = y;
        vertexData[index++] = -depth / 2f;
        vertexData[index++] = width / 2f;
        vertexData[index++] = y;
        vertexData[index++] = -depth / 2f;
        vertexData[index++] = -width / 2f;
        vertexData[index++] = y;
        vertexData[index++] = depth / 2f;
        vertexData[index++] = width / 2f;
        vertexData[index++] = y;
        vertexData[index++] = -depth / 2f;
        vertexData[index++] = width / 2f;
        vertexData[index++] = y;
        vertexData[index++] = depth / 2f;
        
        // GL reads these floats through a native pointer, so the buffer is direct, 4 bytes per
        // float in native byte order, and is rewound to position 0.
        ByteBuffer vertexBuffer = ByteBuffer.allocateDirect(vertexData.length * 4);
        vertexBuffer.order(ByteOrder.nativeOrder());
        vertices = vertexBuffer.asFloatBuffer();
        vertices.put(vertexData);
        vertices.position(0);
        
        // The 12 shared floats give one UV pair per vertex, in the same order as the vertices.
        ByteBuffer texCoordBuffer = ByteBuffer.allocateDirect(GameConfig.quadTexCoords.length * 4);
        texCoordBuffer.order(ByteOrder.nativeOrder());
        texCoords = texCoordBuffer.asFloatBuffer();
        texCoords.put(GameConfig.quadTexCoords);
        texCoords.position(0);
    }

    public void draw(GL10 gl) {
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, vertexCount);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }
}
