/*
 * Builds a torus lying in the X–Z plane as a flat triangle list with matching UVs, and draws it
 * with one texture. The outer loop walks angle i around the tube cross-section and the inner loop
 * walks angle j around the ring. Each patch between adjacent angles yields two triangles.
 * makeTexCoords emits UVs in the same patch and corner order, so the vertex and UV arrays line up
 * by index.
 */
package app.render.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Torus {
    public FloatBuffer vertices;
    public FloatBuffer texCoords;
    public int vertexCount;
    public float majorRadius;
    public int textureId;

    /**
     * Hoop passes slicesStep 18 and stacksStep 45, so j takes 20 values and i takes 8, giving 160
     * patches and 960 vertices.
     */
    public Torus(int slicesStep, int stacksStep, float majorRadius, float minorRadius, int textureId) {
        this.majorRadius = majorRadius;
        this.textureId = textureId;
        List<Float> vertexList = new ArrayList<>();
        
        for (float i = 0; i < 360; i += stacksStep) {
            for (float j = 0; j < 360; j += slicesStep) {
                // Corner 1 is (i, j), 2 is (i, j + slicesStep), 3 is (i + stacksStep, j +
                // slicesStep) and 4 is (i + stacksStep, j). Each corner's distance from the Y axis
                // is majorRadius + minorRadius·cos(i), and its height is minorRadius·sin(i).
                float x1 = (float)((majorRadius + minorRadius * Math.cos(Math.toRadians(i))) * Math.cos(Math.toRadians(j)));
                float y1 = (float)(minorRadius * Math.sin(Math.toRadians(i)));
                float z1 = (float)(((majorRadius + minorRadius * Math.cos(Math.toRadians(i))) * Math.sin(Math.toRadians(j))));
                float x2 = (float)((majorRadius + minorRadius * Math.cos(Math.toRadians(i))) * Math.cos(Math.toRadians(j + slicesStep)));
                float y2 = (float)(minorRadius * Math.sin(Math.toRadians(i)));
                float z2 = (float)(((majorRadius + minorRadius * Math.cos(Math.toRadians(i))) * Math.sin(Math.toRadians(j + slicesStep))));
                float x3 = (float)((majorRadius + minorRadius * Math.cos(Math.toRadians(i + stacksStep))) * Math.cos(Math.toRadians(j + slicesStep)));
                float y3 = (float)(minorRadius * Math.sin(Math.toRadians(i + stacksStep)));
                float z3 = (float)(((majorRadius + minorRadius * Math.cos(Math.toRadians(i + stacksStep))) * Math.sin(Math.toRadians(j + slicesStep))));
                float x4 = (float)((majorRadius + minorRadius * Math.cos(Math.toRadians(i + stacksStep))) * Math.cos(Math.toRadians(j)));
                float y4 = (float)(minorRadius * Math.sin(Math.toRadians(i + stacksStep)));
                float z4 = (float)(((majorRadius + minorRadius * Math.cos(Math.toRadians(i + stacksStep))) * Math.sin(Math.toRadians(j))));
                
                // two triangles per patch: (1, 4, 2) and (2, 4, 3)
                vertexList.add(x1); vertexList.add(y1); vertexList.add(z1);
                vertexList.add(x4); vertexList.add(y4); vertexList.add(z4);
                vertexList.add(x2); vertexList.add(y2); vertexList.add(z2);
                vertexList.add(x2); vertexList.add(y2); vertexList.add(z2);
                vertexList.add(x4); vertexList.add(y4); vertexList.add(z4);
                vertexList.add(x3); vertexList.add(y3); vertexList.add(z3);
            }
        }
        
        // Three floats per vertex. The boxed list is copied into a plain array because
        // FloatBuffer.put takes a float array.
        vertexCount = vertexList.size() / 3;
        float[] vertexArray = new float[vertexCount * 3];
        for (int i = 0; i < vertexCount * 3; i++) {
            vertexArray[i] = vertexList.get(i);
        }
        
        ByteBuffer vertexBuffer = ByteBuffer.allocateDirect(vertexArray.length * 4);
        vertexBuffer.order(ByteOrder.nativeOrder());
        vertices = vertexBuffer.asFloatBuffer();
        vertices.put(vertexArray);
        vertices.position(0);
        
        // This gives 6 UV pairs per patch: one row per stack and one column per slice, in the
        // order of the loops above, which round a step that does not divide 360 up.
        float[] tempTexCoords = makeTexCoords((int) Math.ceil(360f / slicesStep), (int) Math.ceil(360f / stacksStep));
        ByteBuffer texCoordBuffer = ByteBuffer.allocateDirect(tempTexCoords.length * 4);
        texCoordBuffer.order(ByteOrder.nativeOrder());
        texCoords = texCoordBuffer.asFloatBuffer();
        texCoords.put(tempTexCoords);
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
    }
    
    /**
     * Gives t rows of n columns, 12 floats per patch, with rows outer and columns inner to match
     * the constructor's loops. s runs along the slices and tt along the stacks. The six pairs
     * follow the constructor's corner order 1, 4, 2, 2, 4, 3. Example: n 20 and t 8 give steps of
     * 0.05 and 0.125, so the patch at row 1, column 2 starts at (0.1, 0.125).
     */
    public float[] makeTexCoords(int n, int t) {
        float[] texcoor = new float[2 * n * t * 6];
        float rStep = 1.0f / n;
        float hStep = 1.0f / t;
        int index = 0;
        
        for (int i = 0; i < t; i++) {
            for (int j = 0; j < n; j++) {
                float s = j * rStep;
                float tt = i * hStep;
                texcoor[index++] = s;
                texcoor[index++] = tt;
                texcoor[index++] = s;
                texcoor[index++] = tt + hStep;
                texcoor[index++] = s + rStep;
                texcoor[index++] = tt;
                texcoor[index++] = s + rStep;
                texcoor[index++] = tt;
                texcoor[index++] = s;
                texcoor[index++] = tt + hStep;
                texcoor[index++] = s + rStep;
                texcoor[index++] = tt + hStep;
            }
        }
        return texcoor;
    }
}
